/*
 * Declares the boss's tunable settings as one Forge config spec, grouped into four sections:
 * stats, behaviour, spawning and difficulty scaling. A single static builder collects every value
 * inside the static initializer. Each push opens a section that the matching pop closes, and the
 * spec is built only after the last value is defined. The public value handles are assigned once,
 * when the class is initialized, and are read through afterwards.
 */
package com.solsavel.mobboss.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Configuration for Boss entity stats and behavior.
 * Uses Forge's config system for in-game customization.
 */
public class BossConfig {
    /**
     * Every define below goes through this one builder, and the order of its push and pop calls
     * gives the section nesting of the config file.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned as the last step of the static block, once every section has been popped.
     */
    public static final ForgeConfigSpec SPEC;

    // Boss Stats
    public static final ForgeConfigSpec.IntValue MAX_HEALTH;
    public static final ForgeConfigSpec.DoubleValue MOVEMENT_SPEED;
    public static final ForgeConfigSpec.DoubleValue ATTACK_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue FOLLOW_RANGE;
    public static final ForgeConfigSpec.DoubleValue AGGRO_RANGE;
    public static final ForgeConfigSpec.IntValue XP_REWARD;

    // Boss Behavior
    public static final ForgeConfigSpec.IntValue ATTACK_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.IntValue SPECIAL_ATTACK_COOLDOWN_TICKS;
    public static final ForgeConfigSpec.DoubleValue PHASE_2_HEALTH_THRESHOLD;
    public static final ForgeConfigSpec.DoubleValue PHASE_3_HEALTH_THRESHOLD;

    // Spawning
    public static final ForgeConfigSpec.BooleanValue NATURAL_SPAWNING_ENABLED;
    public static final ForgeConfigSpec.IntValue MAX_LIGHT_LEVEL_FOR_SPAWN;
    public static final ForgeConfigSpec.IntValue SPAWN_WEIGHT;
    public static final ForgeConfigSpec.IntValue MIN_GROUP_SIZE;
    public static final ForgeConfigSpec.IntValue MAX_GROUP_SIZE;

    // Difficulty Scaling
    public static final ForgeConfigSpec.BooleanValue DIFFICULTY_SCALING_ENABLED;
    public static final ForgeConfigSpec.DoubleValue EASY_HEALTH_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue NORMAL_HEALTH_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue HARD_HEALTH_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue EASY_DAMAGE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue NORMAL_DAMAGE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue HARD_DAMAGE_MULTIPLIER;

    static {
        // Each push must be matched by a pop before the next section opens, or later values would
        // nest inside this section.
        BUILDER.push("Boss Stats");
        BUILDER.comment("Configure the boss entity's base statistics");

        // The arguments are default, minimum and maximum, here 500 within 1 to 10000; every
        // defineInRange call below follows the same order.
        MAX_HEALTH = BUILDER
                .comment("Maximum health of the boss")
                .defineInRange("maxHealth", 500, 1, 10000);

        MOVEMENT_SPEED = BUILDER
                .comment("Movement speed of the boss")
                .defineInRange("movementSpeed", 0.3, 0.1, 2.0);

        ATTACK_DAMAGE = BUILDER
                .comment("Attack damage dealt by the boss")
                .defineInRange("attackDamage", 12.0, 1.0, 100.0);

        FOLLOW_RANGE = BUILDER
                .comment("Range at which the boss will follow targets")
                .defineInRange("followRange", 50.0, 10.0, 100.0);

        AGGRO_RANGE = BUILDER
                .comment("Range at which the boss will detect and aggro players")
                .defineInRange("aggroRange", 30.0, 5.0, 100.0);

        // Zero lies within the range, so the reward can be turned off.
        XP_REWARD = BUILDER
                .comment("Experience points dropped when the boss is defeated")
                .defineInRange("xpReward", 100, 0, 1000);

        BUILDER.pop();

        BUILDER.push("Boss Behavior");
        BUILDER.comment("Configure the boss entity's behavior and combat mechanics");

        // The default of 60 ticks is 3 seconds at the stated 20 ticks per second, and the lower
        // bound of 1 keeps the cooldown nonzero.
        ATTACK_COOLDOWN_TICKS = BUILDER
                .comment("Cooldown between attacks in ticks (20 ticks = 1 second)")
                .defineInRange("attackCooldownTicks", 60, 1, 200);

        // The default of 200 ticks is 10 seconds, and the range of 20 to 600 spans 1 to 30
        // seconds.
        SPECIAL_ATTACK_COOLDOWN_TICKS = BUILDER
                .comment("Cooldown between special attacks in ticks")
                .defineInRange("specialAttackCooldownTicks", 200, 20, 600);

        // Thresholds are fractions of health, not percents from 0 to 100, so the default 0.5 means
        // half health.
        PHASE_2_HEALTH_THRESHOLD = BUILDER
                .comment("Health percentage threshold for phase 2 (0.0-1.0)")
                .defineInRange("phase2HealthThreshold", 0.5, 0.1, 0.9);

        // The default 0.25 means a quarter of health, below the phase 2 default of 0.5.
        PHASE_3_HEALTH_THRESHOLD = BUILDER
                .comment("Health percentage threshold for phase 3 (0.0-1.0)")
                .defineInRange("phase3HealthThreshold", 0.25, 0.05, 0.5);

        BUILDER.pop();

        BUILDER.push("Spawn Settings");
        BUILDER.comment("Configure boss spawning behavior");

        // A plain boolean with no range; natural spawning stays off unless it is enabled in the
        // config file.
        NATURAL_SPAWNING_ENABLED = BUILDER
                .comment("Enable natural spawning of the boss in the world")
                .define("naturalSpawningEnabled", false);

        MAX_LIGHT_LEVEL_FOR_SPAWN = BUILDER
                .comment("Maximum light level for boss to spawn naturally")
                .defineInRange("maxLightLevelForSpawn", 7, 0, 15);

        SPAWN_WEIGHT = BUILDER
                .comment("Spawn weight (higher = more common)")
                .defineInRange("spawnWeight", 5, 1, 100);

        // Both group size bounds default to 1, so a spawn group holds a single boss unless
        // changed.
        MIN_GROUP_SIZE = BUILDER
                .comment("Minimum number of bosses in a spawn group")
                .defineInRange("minGroupSize", 1, 1, 5);

        MAX_GROUP_SIZE = BUILDER
                .comment("Maximum number of bosses in a spawn group")
                .defineInRange("maxGroupSize", 1, 1, 5);

        BUILDER.pop();

        BUILDER.push("Difficulty Scaling");
        BUILDER.comment("Configure how boss stats scale with game difficulty");

        DIFFICULTY_SCALING_ENABLED = BUILDER
                .comment("Enable difficulty-based stat scaling")
                .define("difficultyScalingEnabled", true);

        // The easy and normal multipliers accept 0.1 to 2.0, while the hard ones accept up to 3.0;
        // as a multiplier, 0.75 of the default 500 health is 375.
        EASY_HEALTH_MULTIPLIER = BUILDER
                .comment("Health multiplier for Easy difficulty")
                .defineInRange("easyHealthMultiplier", 0.75, 0.1, 2.0);

        NORMAL_HEALTH_MULTIPLIER = BUILDER
                .comment("Health multiplier for Normal difficulty")
                .defineInRange("normalHealthMultiplier", 1.0, 0.1, 2.0);

        HARD_HEALTH_MULTIPLIER = BUILDER
                .comment("Health multiplier for Hard difficulty")
                .defineInRange("hardHealthMultiplier", 1.5, 0.1, 3.0);

        // The damage multipliers share the health multipliers' defaults and ranges; 1.5 of the
        // default 12.0 damage is 18.0.
        EASY_DAMAGE_MULTIPLIER = BUILDER
                .comment("Damage multiplier for Easy difficulty")
                .defineInRange("easyDamageMultiplier", 0.75, 0.1, 2.0);

        NORMAL_DAMAGE_MULTIPLIER = BUILDER
                .comment("Damage multiplier for Normal difficulty")
                .defineInRange("normalDamageMultiplier", 1.0, 0.1, 2.0);

        HARD_DAMAGE_MULTIPLIER = BUILDER
                .comment("Damage multiplier for Hard difficulty")
                .defineInRange("hardDamageMultiplier", 1.5, 0.1, 3.0);

        BUILDER.pop();

        // Built after the final pop, so the spec covers all four closed sections.
        SPEC = BUILDER.build();
    }
}
