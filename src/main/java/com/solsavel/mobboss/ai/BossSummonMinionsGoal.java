package com.solsavel.mobboss.ai;

import com.solsavel.mobboss.BossEntity;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Goal for the boss to summon minions to help in combat.
 * Activates during Phase 2+ and has a cooldown to prevent spam.
 */
public class BossSummonMinionsGoal extends Goal {
    /**
     * The zombie search box reaches 20 blocks beyond the boss's bounding box and counts every
     * zombie there, not only summoned ones, so wild zombies also hold back a summon.
     */
    private final BossEntity boss;
    private int summonCooldown = 0;
    private static final int SUMMON_COOLDOWN_TICKS = 600; // 30 seconds
    private static final int MAX_MINIONS = 3;

    public BossSummonMinionsGoal(BossEntity boss) {
        this.boss = boss;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Only on server side
        if (boss.m_9236_().f_46443_) {
            return false;
        }

        // Check cooldown; it counts down here while the goal is idle
        if (summonCooldown > 0) {
            // The cooldown only ticks down on calls that fail here, so after a summon the next
            // check runs about 600 calls later.
            summonCooldown--;
            return false;
        }

        // Only summon in Phase 2 or higher
        if (boss.getPhase() < 2) {
            return false;
        }

        // Need a target
        if (boss.m_5448_() == null) {
            return false;
        }

        // Check current minion count
        long nearbyMinions = boss.m_9236_().m_6443_(Zombie.class,
            boss.m_20191_().m_82400_(20.0),
            zombie -> true
        ).size();

        // The cap is checked before summoning, so with 2 zombies nearby a phase-3 summon still
        // adds 3, leaving 5.
        return nearbyMinions < MAX_MINIONS;
    }

    @Override
    public void m_8056_() {
        summonMinions();
        // Set after summoning so the cooldown starts on the tick the minions appear.
        summonCooldown = SUMMON_COOLDOWN_TICKS;
    }

    @Override
    public void m_8037_() {
        // While the goal is active this counts the same cooldown down as the check above.
        if (summonCooldown > 0) {
            summonCooldown--;
        }
    }

    private void summonMinions() {
        if (!(boss.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        // Phase 2 summons 2 and phase 3 summons 3; any other phase value falls to 2.
        int minionsToSummon = boss.getPhase() == 3 ? 3 : 2; // More minions in phase 3

        for (int i = 0; i < minionsToSummon; i++) {
            // Calculate position around boss
            double angle = 2 * Math.PI * i / minionsToSummon;
            double x = boss.m_20185_() + 3 * Math.cos(angle);
            double z = boss.m_20189_() + 3 * Math.sin(angle);

            // Summon zombie as minion
            Zombie minion = EntityType.f_20501_.m_20615_(serverLevel);
            if (minion != null) {
                minion.m_7678_(x, boss.m_20186_(), z, boss.m_146908_(), 0);
                minion.m_6710_(boss.m_5448_());
                serverLevel.m_7967_(minion);
            }
        }
    }
}
