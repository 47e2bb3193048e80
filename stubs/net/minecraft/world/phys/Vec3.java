// Stand-in.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3 m_82546_(Vec3 vec) { return new Vec3(f_82479_ - vec.f_82479_, f_82480_ - vec.f_82480_, f_82481_ - vec.f_82481_); }
    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor); }
    public double lengthSqr() { return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_; }
    public Vec3 m_82541_() { return m_82490_(lengthSqr() < 1.0E-8 ? 0 : 1 / Math.sqrt(lengthSqr())); }
}
