/*
 * Defines the boss mob: its goals, base attributes taken from BossConfig, a boss bar, health
 * phases, an attack cooldown, spawn checks and death effects. Each m_8119_ tick decrements
 * attackCooldown, targets the closest nearby player if no target is set, and recomputes the phase
 * from the health fraction, which is also pushed to the bar. BossAttackGoal reads getPhase() and
 * canAttack() and calls resetAttackCooldown(), so the state kept here drives its attacks.
 * createBossAttributes supplies the base values, and applyDifficultyScaling overwrites max health
 * and damage when the entity is added to the world.
 */
package com.solsavel.mobboss;

import com.solsavel.mobboss.ai.BossSummonMinionsGoal;
import com.solsavel.mobboss.config.BossConfig;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;

public class BossEntity extends Monster {

    /**
     * Starts at 1 and is only ever set to 2 or 3 by updatePhase, so it never returns to 1, even
     * when health is restored.
     */
    private int phase = 1;
    /**
     * Ticks until canAttack() is true again. resetAttackCooldown sets it, and m_8119_ decrements
     * it once per tick while it is positive.
     */
    private int attackCooldown = 0;
    /**
     * Players reach this bar through m_6457_, which passes them to m_6543_, and leave it through
     * m_6452_, which passes them to m_6539_. Its progress is updated in m_8119_, and its color and
     * name in updatePhase.
     */
    private final ServerBossEvent bossBar = new ServerBossEvent(
            Component.m_237115_("entity.mobboss.boss"),
            BossEvent.BossBarColor.RED,
            BossEvent.BossBarOverlay.PROGRESS
    );

    public BossEntity(EntityType<? extends BossEntity> entityType, Level level) {
        super(entityType, level);
        // XP_REWARD is copied into f_21364_ only here, so a later config change affects only
        // bosses constructed afterwards.
        this.f_21364_ = BossConfig.XP_REWARD.get();
        this.bossBar.m_8321_(true);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Scaling runs here because it reads the level's difficulty; since it sets health to the
        // scaled maximum, health is refilled each time this method runs.
        applyDifficultyScaling();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BossSummonMinionsGoal(this));
        this.f_21345_.m_25352_(2, new BossAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new MoveTowardsTargetGoal(this, 0.9D, 32.0F));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        // Besides these two target goals, checkAggro sets a target directly on ticks where the
        // boss has none.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    /**
     * Reads BossConfig at the moment it is called, from MobBossMod's attribute event. f_22282_ is
     * fixed at 1.0, while health and damage set here are later overwritten by
     * applyDifficultyScaling when scaling is enabled.
     */
    public static AttributeSupplier.Builder createBossAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, BossConfig.MAX_HEALTH.get())
                .m_22268_(Attributes.f_22279_, BossConfig.MOVEMENT_SPEED.get())
                .m_22268_(Attributes.f_22281_, BossConfig.ATTACK_DAMAGE.get())
                .m_22268_(Attributes.f_22277_, BossConfig.FOLLOW_RANGE.get())
                .m_22268_(Attributes.f_22282_, 1.0D);
    }

    /**
     * Per tick the order is: the cooldown drops first, then checkAggro may set a target, then
     * updatePhase and the bar both use the ratio of m_21223_ to m_21233_. Example: 150 of 300
     * gives a bar value of 0.5.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }

        // Manual aggro checking for players in range
        checkAggro();

        // Update phase based on health
        updatePhase();

        // Update boss bar
        this.bossBar.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Returns at once when the level's f_46443_ is true or a target is already set, so an existing
     * target is never swapped for a closer player.
     */
    private void checkAggro() {
        if (this.m_9236_().f_46443_ || this.m_5448_() != null) {
            return;
        }

        double aggroRange = BossConfig.AGGRO_RANGE.get();
        // The box reaches AGGRO_RANGE on x and z but a fixed 10 blocks up and down. Example:
        // AGGRO_RANGE 16 gives a box 32 by 20 by 32. A player passes the filter only if m_6084_ is
        // true and both m_7500_ and m_5833_ are false.
        List<Player> players = this.m_9236_().m_6443_(Player.class, 
            new AABB(
                this.m_20185_() - aggroRange, 
                this.m_20186_() - 10, 
                this.m_20189_() - aggroRange,
                this.m_20185_() + aggroRange, 
                this.m_20186_() + 10, 
                this.m_20189_() + aggroRange
            ),
            player -> player.m_6084_() && !player.m_7500_() && !player.m_5833_()
        );

        if (!players.isEmpty()) {
            // Target the closest player
            Player closestPlayer = players.get(0);
            // Linear scan for the smallest m_20270_. Because the comparison is strict, a tie keeps
            // the player that appears earlier in the list.
            double closestDistance = this.m_20270_(closestPlayer);
            
            for (Player player : players) {
                double distance = this.m_20270_(player);
                if (distance < closestDistance) {
                    closestPlayer = player;
                    closestDistance = distance;
                }
            }
            
            this.m_6710_(closestPlayer);
        }
    }

    /**
     * Phase 3 applies when the fraction is at or below PHASE_3_HEALTH_THRESHOLD. Phase 2 needs the
     * fraction above that and at or below PHASE_2_HEALTH_THRESHOLD, and above both the phase is
     * left unchanged. The phase checks limit bar changes to transitions, and healing can move the
     * phase from 3 back to 2. Example: with thresholds 0.66 and 0.33, 100 of 300 health (0.333)
     * gives phase 2, and 90 (0.3) gives phase 3.
     */
    private void updatePhase() {
        float healthPercent = this.m_21223_() / this.m_21233_();
        
        if (healthPercent <= BossConfig.PHASE_3_HEALTH_THRESHOLD.get() && phase != 3) {
            phase = 3;
            this.bossBar.m_6451_(BossEvent.BossBarColor.PURPLE);
            this.bossBar.m_6456_(Component.m_237115_("entity.mobboss.boss.phase3"));
        } else if (healthPercent > BossConfig.PHASE_3_HEALTH_THRESHOLD.get()
                && healthPercent <= BossConfig.PHASE_2_HEALTH_THRESHOLD.get() && phase != 2) {
            phase = 2;
            this.bossBar.m_6451_(BossEvent.BossBarColor.YELLOW);
            this.bossBar.m_6456_(Component.m_237115_("entity.mobboss.boss.phase2"));
        }
    }

    public int getPhase() {
        return phase;
    }

    public boolean canAttack() {
        return this.attackCooldown <= 0;
    }

    /**
     * Both the melee hit and the slam in BossAttackGoal call this, so a slam also delays the next
     * start of that goal.
     */
    public void resetAttackCooldown() {
        this.attackCooldown = BossConfig.ATTACK_COOLDOWN_TICKS.get();
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12554_;
    }

    @Override
    protected SoundEvent m_7975_(@Nonnull DamageSource damageSource) {
        return SoundEvents.f_12557_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12556_;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_8023_() {
        return true;
    }

    /**
     * Accepts every position and spawn type; unlike canSpawnInDarkness it reads no config switch
     * and no light level.
     */
    public static boolean checkBossSpawnRules(
            EntityType<? extends BossEntity> entityType,
            ServerLevelAccessor level,
            MobSpawnType spawnType,
            BlockPos pos,
            RandomSource random
    ) {
        return true;
    }

    @Override
    public void m_6457_(@Nonnull ServerPlayer player) {
        super.m_6457_(player);
        this.bossBar.m_6543_(player);
    }

    @Override
    public void m_6452_(@Nonnull ServerPlayer player) {
        super.m_6452_(player);
        this.bossBar.m_6539_(player);
    }

    /**
     * After the inherited handling, the bar gets m_8321_(false). On a ServerLevel, 100 particles
     * fill a 6 by 4 by 6 box around the boss, together with the same sound the slam uses.
     */
    @Override
    public void m_6667_(@Nonnull DamageSource damageSource) {
        super.m_6667_(damageSource);
        this.bossBar.m_8321_(false);
        
        // Death effects
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 100; i++) {
                double x = this.m_20185_() + (serverLevel.f_46441_.m_188500_() - 0.5D) * 6.0D;
                double y = this.m_20186_() + serverLevel.f_46441_.m_188500_() * 4.0D;
                double z = this.m_20189_() + (serverLevel.f_46441_.m_188500_() - 0.5D) * 6.0D;
                serverLevel.m_8767_(ParticleTypes.f_123812_, x, y, z, 1, 0, 0, 0, 0.1);
            }
            
            serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0F, 1.0F);
        }
    }

    @Override
    protected void m_7625_(@Nonnull DamageSource damageSource, boolean hitByPlayer) {
        super.m_7625_(damageSource, hitByPlayer);
    }

    /**
     * Fails at once when NATURAL_SPAWNING_ENABLED is off. Otherwise all three checks must pass:
     * m_45524_(pos, 0) is at most MAX_LIGHT_LEVEL_FOR_SPAWN, m_60815_ holds for the state m_8055_
     * returns at pos.m_7495_(), and m_76178_ holds for the state m_6425_ returns at pos.
     */
    public static boolean canSpawnInDarkness(
            EntityType<BossEntity> entityType,
            ServerLevelAccessor level,
            MobSpawnType spawnType,
            BlockPos pos,
            RandomSource random
    ) {
        if (!BossConfig.NATURAL_SPAWNING_ENABLED.get()) {
            return false;
        }

        // Natural boss spawning in darkness
        return level.m_45524_(pos, 0) <= BossConfig.MAX_LIGHT_LEVEL_FOR_SPAWN.get()
                && level.m_8055_(pos.m_7495_()).m_60815_()
                && level.m_6425_(pos).m_76178_();
    }

    /**
     * Values are computed from the config bases, not from current attributes, so repeated calls do
     * not compound. Difficulties other than EASY, NORMAL and HARD keep multipliers of 1.0. Current
     * health is set to the new maximum as well. Example: MAX_HEALTH 300 with a HARD multiplier of
     * 1.5 gives 450 maximum and 450 health.
     */
    private void applyDifficultyScaling() {
        if (!BossConfig.DIFFICULTY_SCALING_ENABLED.get() || this.m_9236_().f_46443_) {
            return;
        }

        Difficulty difficulty = this.m_9236_().m_46791_();
        double healthMultiplier = 1.0;
        double damageMultiplier = 1.0;

        switch (difficulty) {
            case EASY:
                healthMultiplier = BossConfig.EASY_HEALTH_MULTIPLIER.get();
                damageMultiplier = BossConfig.EASY_DAMAGE_MULTIPLIER.get();
                break;
            case NORMAL:
                healthMultiplier = BossConfig.NORMAL_HEALTH_MULTIPLIER.get();
                damageMultiplier = BossConfig.NORMAL_DAMAGE_MULTIPLIER.get();
                break;
            case HARD:
                healthMultiplier = BossConfig.HARD_HEALTH_MULTIPLIER.get();
                damageMultiplier = BossConfig.HARD_DAMAGE_MULTIPLIER.get();
                break;
            default:
                break;
        }

        double maxHealth = BossConfig.MAX_HEALTH.get() * healthMultiplier;
        this.m_21051_(Attributes.f_22276_).m_22100_(maxHealth);
        this.m_21153_((float) maxHealth);

        double attackDamage = BossConfig.ATTACK_DAMAGE.get() * damageMultiplier;
        this.m_21051_(Attributes.f_22281_).m_22100_(attackDamage);
    }
}
