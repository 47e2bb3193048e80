// Stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123812_ = new ParticleOptions("explosion_emitter");
    public static final ParticleOptions f_123813_ = new ParticleOptions("explosion");
    public static final ParticleOptions f_123797_ = new ParticleOptions("crit");
    public static final ParticleOptions f_123766_ = new ParticleOptions("sweep_attack");
}
