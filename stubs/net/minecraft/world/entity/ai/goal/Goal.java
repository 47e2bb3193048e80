// Stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** A goal that does not say when it can be used never starts. */
public abstract class Goal {
    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public boolean m_8036_() { return false; }
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() {}
    public void m_8041_() {}
    public void m_8037_() {}
    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }
    public EnumSet<Flag> m_7684_() { return flags; }

    public enum Flag { MOVE, LOOK }
}
