/*
 * Extends the inherited melee goal so the boss also gets phase-based extra attacks, and replaces
 * the inherited hit in m_6739_ with performMeleeAttack. It shares timing with BossEntity. m_8036_
 * asks boss.canAttack(), and both performMeleeAttack and performSpecialAttack call
 * boss.resetAttackCooldown(). The goal's own specialAttackCooldown counts down separately, only
 * inside m_8037_. getPhase() decides which extras may run on each m_8037_ tick: the ground slam
 * from phase 2, the dash from phase 3.
 */
package com.solsavel.mobboss;

import com.solsavel.mobboss.config.BossConfig;

import javax.annotation.Nonnull;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BossAttackGoal extends MeleeAttackGoal {
    private final BossEntity boss;
    /**
     * Ticks left before a ground slam may be rolled again. It starts at 0, so the first eligible
     * tick can already slam, and it is decremented only on ticks where it is positive.
     */
    private int specialAttackCooldown = 0;

    public BossAttackGoal(BossEntity boss, double speed, boolean followingTargetEvenIfNotSeen) {
        super(boss, speed, followingTargetEvenIfNotSeen);
        this.boss = boss;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.boss.m_5448_();
        // Starting needs m_20270_ to the target at or below 6.0 and the boss's own cooldown at 0.
        // The reach test in m_6739_ is a separate check against a squared distance.
        return target != null && target.m_6084_() && this.boss.canAttack() && 
               this.boss.m_20270_(target) <= 6.0D;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = this.boss.m_5448_();
        // Unlike m_8036_, the 6.0 distance and canAttack() are not checked again here, so once
        // started the goal keeps running as long as the target exists, passes m_6084_ and the
        // inherited check agrees.
        return target != null && target.m_6084_() && super.m_8045_();
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
    }

    @Override
    public void m_8037_() {
        // The inherited tick moves toward the target, counts its attack timer down and calls m_6739_,
        // which makes the boss's own attack, before the extra attacks below.
        super.m_8037_();
        
        LivingEntity target = this.boss.m_5448_();
        if (target == null) return;
        
        Level level = this.boss.m_9236_();
        double distance = this.boss.m_20270_(target);
        
        // Special attacks based on phase
        if (this.specialAttackCooldown <= 0) {
            // Once the cooldown is spent, each tick in phase 2 or 3 within 8.0 has a 30% roll, and
            // a failed roll leaves the cooldown at 0 so the next tick rolls again. Example: with
            // SPECIAL_ATTACK_COOLDOWN_TICKS at 100, a slam is followed by 100 decrementing ticks,
            // and rolling resumes on the tick after that.
            if (this.boss.getPhase() >= 2 && distance <= 8.0D && level.f_46441_.m_188501_() < 0.3F) {
                // Phase 2+: Ground slam AOE
                performSpecialAttack(target);
                this.specialAttackCooldown = BossConfig.SPECIAL_ATTACK_COOLDOWN_TICKS.get();
            }
        } else {
            this.specialAttackCooldown--;
        }

        // Phase 3: Dash attack
        if (this.boss.getPhase() >= 3 && level.f_46441_.m_188501_() < 0.5F) {
            // No cooldown or distance limit applies here, so in phase 3 every tick independently
            // has a 50% chance to dash, and dashes can follow each other on consecutive ticks.
            performDashAttack(target);
        }
    }

    /**
     * Produces only particles and a sound and resets the boss's attack cooldown, changing no
     * health; on a level that is not a ServerLevel nothing happens at all, not even the reset.
     */
    private void performSpecialAttack(LivingEntity target) {
        Level level = this.boss.m_9236_();
        if (level instanceof ServerLevel serverLevel) {
            // Create AOE particle effect
            for (int i = 0; i < 50; i++) {
                // Each of the 50 particles gets fresh rolls from m_188500_ for every axis: x and z
                // are offset by (r - 0.5) * 8 around the boss and y by r * 4 above it, giving a
                // box 8 wide, 8 deep and 4 high.
                double x = this.boss.m_20185_() + (level.f_46441_.m_188500_() - 0.5D) * 8.0D;
                double y = this.boss.m_20186_() + level.f_46441_.m_188500_() * 4.0D;
                double z = this.boss.m_20189_() + (level.f_46441_.m_188500_() - 0.5D) * 8.0D;
                serverLevel.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0, 0, 0, 0.1);
            }

            // Sound effect
            serverLevel.m_6263_(null, this.boss.m_20185_(), this.boss.m_20186_(), this.boss.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0F, 1.0F);
            
            // Reset attack cooldown
            this.boss.resetAttackCooldown();
        }
    }

    /**
     * Sets the boss's motion along the unit vector toward the target, scaled by 2.0 on x and z but
     * only 0.5 on y, then emits 10 particles at the boss plus 1.0 in y. Example: a target level
     * with the boss along +x gives direction (1, 0, 0) and motion (2.0, 0, 0).
     */
    private void performDashAttack(LivingEntity target) {
        // Dash toward target
        Vec3 bossPos = this.boss.m_20182_();
        Vec3 targetPos = target.m_20182_();
        Vec3 direction = targetPos.m_82546_(bossPos).m_82541_();
        
        double dashSpeed = 2.0D;
        this.boss.m_20334_(direction.f_82479_ * dashSpeed, direction.f_82480_ * 0.5D, direction.f_82481_ * dashSpeed);
        this.boss.f_19812_ = true;

        // Particle trail
        Level level = this.boss.m_9236_();
        if (level instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 10; i++) {
                serverLevel.m_8767_(ParticleTypes.f_123797_, 
                    this.boss.m_20185_(), this.boss.m_20186_() + 1.0D, this.boss.m_20189_(),
                    1, 0.5D, 0.5D, 0.5D, 0.1);
            }
        }
    }

    /**
     * Called by the inherited tick every tick. Keeps its reach and timer check, and in place of the
     * vanilla hit makes the boss's own attack.
     */
    @Override
    protected void m_6739_(@Nonnull LivingEntity target, double distToTargetSqr) {
        // Both the reach and the inherited timer must pass. m_25563_ runs before
        // performMeleeAttack, which in turn resets the boss's own cooldown that m_8036_ checks.
        if (distToTargetSqr <= this.m_6639_(target) && this.m_25564_()) {
            this.m_25563_();
            performMeleeAttack(target);
        }
    }

    /**
     * Damage is the boss's current f_22281_ attribute value, which
     * BossEntity.applyDifficultyScaling may have set to ATTACK_DAMAGE times a difficulty
     * multiplier.
     */
    protected void performMeleeAttack(@Nonnull LivingEntity target) {
        // Custom melee attack logic
        this.boss.resetAttackCooldown();
        
        // Deal attack damage
        target.m_6469_(this.boss.m_269291_().m_269333_(this.boss), (float)this.boss.m_21133_(Attributes.f_22281_));
        
        // Knockback effect
        Vec3 pushDirection = target.m_20182_().m_82546_(this.boss.m_20182_()).m_82541_().m_82490_(2.0D);
        // Only x and z come from the direction, which m_82490_(2.0) scales to length 2, while y is
        // fixed at 1.5 whatever the heights are. Example: a target 3 blocks along +z at equal
        // height gets motion (0, 1.5, 2.0).
        target.m_20334_(pushDirection.f_82479_, 1.5D, pushDirection.f_82481_);
        target.f_19812_ = true;
        
        // Visual and sound effects
        if (this.boss.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123766_, target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(),
                5, 0.5D, 0.5D, 0.5D, 0.1);
        }
        
        this.boss.m_5496_(SoundEvents.f_12316_, 1.0F, 1.0F);
    }
}
