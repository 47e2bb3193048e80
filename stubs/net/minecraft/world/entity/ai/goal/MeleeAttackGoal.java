// Stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;

/** Runs while the target lives; hits within reach once its timer has run out, then waits 20 ticks. It does not move the mob. */
public class MeleeAttackGoal extends Goal {
    protected final Mob f_25540_;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(Mob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() { return m_8045_(); }
    /**
     * The game also stops when the target is a player in creative or spectator mode, which this
     * stub does not check.
     */
    public boolean m_8045_() { return f_25540_.m_5448_() != null && f_25540_.m_5448_().m_6084_(); }
    public void m_8056_() { ticksUntilNextAttack = 0; }
    protected boolean m_25564_() { return ticksUntilNextAttack <= 0; }
    protected void m_25563_() { ticksUntilNextAttack = 20; }
    protected double m_6639_(LivingEntity target) { return Math.pow(f_25540_.m_6095_().width * 2, 2) + target.m_6095_().width; }

    public void m_8037_() {
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(f_25540_.m_5448_(), f_25540_.m_20280_(f_25540_.m_5448_()));
    }

    protected void m_6739_(LivingEntity target, double distToTargetSqr) {
        if (distToTargetSqr <= m_6639_(target) && m_25564_()) {
            m_25563_();
            f_25540_.m_7327_(target);
        }
    }
}
