/*
 * JUnit tests that load the mod as BossFight does, then check what a player would see. start runs
 * a server twice in a temporary world. The first run writes the server config with defaults, the
 * edits change that file, and the second run reads it and gives the level where the player and the
 * boss are added. The fields level, player and boss are set by start and read by tick, which
 * returns BossFight.describe so that assertions match parts of one line.
 */
package com.solsavel.mobboss;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.solsavel.mobboss.config.BossConfig;
import com.solsavel.mobboss.entity.ModEntities;
import com.solsavel.mobboss.item.ModItems;
import example.BossFight;
import java.nio.file.*;
import java.util.List;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent.*;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobBossModTest {
    @TempDir
    Path world;
    ServerLevel level;
    ServerPlayer player;
    BossEntity boss;

    /** Loads the mod as the example does, makes the edits (text, replacement) to the server config, starts a server, and spawns a boss with a survival player x blocks away. */
    void start(Difficulty difficulty, double x, String... edits) throws Exception {
        BossFight.loadMod(Dist.DEDICATED_SERVER);
        // This first start only writes the config file, filled with defaults.
        new MinecraftServer(world, difficulty);
        Path file = world.resolve("serverconfig/mobboss-server.toml");
        // Edits go in pairs; an odd count fails on edits[i + 1], and text not found leaves the
        // file as it was.
        for (int i = 0; i < edits.length; i += 2) {
            Files.writeString(file, Files.readString(file).replace(edits[i], edits[i + 1]));
        }
        level = new MinecraftServer(world, difficulty).m_129783_();
        player = BossFight.join(level, GameType.SURVIVAL, x);
        boss = BossFight.spawnBoss(level);
    }

    /** Ticks the level and tells what the player sees. */
    String tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
        return BossFight.describe(level, boss, player, player.bossBars.get(0));
    }

    @Test
    void loadingRegistersTheBossItsEggAndAttributes() throws Exception {
        // Clears any server config an earlier test left set.
        BossConfig.SPEC.setConfig(null);
        BossFight.loadMod(Dist.DEDICATED_SERVER);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mobboss:boss"));
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("mobboss:boss_spawn_egg"));
        assertEquals(List.of(MobCategory.MONSTER, 2F, 4F, type, 0x8B0000, 0xFF0000),
                List.of(type.category, type.width, type.height, egg.m_43228_(null), egg.getColor(0), egg.getColor(1)));
        // Base values in the listed order, starting with 500 maximum health and 12 attack damage.
        assertEquals("[500.0, 0.3, 12.0, 50.0, 1.0]", List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_,
                Attributes.f_22277_, Attributes.f_22282_).stream().map(DefaultAttributes.m_22297_(type).baseValues()::get).toList().toString());
    }

    @Test
    void theConfigIsWrittenWithDefaultsAndEditsApplyOrAreReset() throws Exception {
        // xpReward 7 is kept, while maxHealth 0 is put back to 500 when the file is loaded.
        start(Difficulty.NORMAL, 4, "xpReward = 100", "xpReward = 7", "maxHealth = 500", "maxHealth = 0");
        String config = Files.readString(world.resolve("serverconfig/mobboss-server.toml"));
        assertTrue(config.contains("maxHealth = 500") && config.contains("[\"Spawn Settings\"]") && config.contains("[\"Difficulty Scaling\"]"));
        // A 500 hit kills a boss at the default 500, so the drop shows the edited xpReward.
        boss.m_6469_(boss.m_269291_().playerAttack(player), 500);
        assertEquals(7, level.experienceDropped);
    }

    @Test
    void theEggSpawnsABossScaledByDifficultyThatNeverDespawns() throws Exception {
        String seen = "";
        for (Difficulty difficulty : Difficulty.values()) {
            // The player is 500 away, so the boss does not fight.
            start(difficulty, 500);
            seen += tick(1).substring(0, 15) + " " + boss.m_21133_(Attributes.f_22281_) + ", ";
        }
        start(Difficulty.HARD, 500, "difficultyScalingEnabled = true", "difficultyScalingEnabled = false");
        // EASY scales by 0.75 (500 to 375, 12 to 9) and HARD by 1.5 (750, 18), while PEACEFUL and
        // NORMAL keep the base values. The first 15 characters hold the health up to its comma.
        assertEquals("health 500/500, 12.0, health 375/375, 9.0, health 500/500, 12.0, health 750/750, 18.0, health 500/500, 12.0",
                seen + tick(1).substring(0, 15) + " " + boss.m_21133_(Attributes.f_22281_));
    }

    @Test
    void theBossTargetsTheNearestSurvivalPlayerInRangeAndKeepsIt() throws Exception {
        // Range 12 with the expected target 9 away. Creative and spectator players stand nearer,
        // and two survival players are 11 away, one straight up.
        start(Difficulty.NORMAL, 9, "aggroRange = 30.0", "aggroRange = 12.0");
        BossFight.join(level, GameType.CREATIVE, 1);
        BossFight.join(level, GameType.SPECTATOR, 2);
        BossFight.join(level, GameType.SURVIVAL, 0).m_7678_(0, 75, 0, 0, 0);
        BossFight.join(level, GameType.SURVIVAL, 11);
        tick(1);
        // Joins after the target is picked; it is nearer, but the boss keeps the player at 9.
        BossFight.join(level, GameType.SURVIVAL, 6);
        assertTrue(tick(1).contains("targets the player true"));
    }

    @Test
    void theBarFollowsHealthTurnsAtPhaseThresholdsAndGoesAtDeath() throws Exception {
        // At 40 blocks, outside the default range, only the set health moves the bar.
        start(Difficulty.NORMAL, 40);
        ServerBossEvent bar = player.bossBars.get(0);
        String seen = "";
        // Progress is health over 500. 250 starts phase 2, healing to 300 stays in phase 2, and
        // 125 starts phase 3.
        for (float health : new float[] {251, 250, 300, 125}) {
            boss.m_21153_(health);
            seen += tick(1).replaceAll(".*, (bar .*) shown.*", "$1, ");
        }
        level.sent.clear();
        // 200 is more than the 125 left, so this kills the boss; sent was just cleared, so the
        // counts below come only from the death.
        boss.m_6469_(boss.m_269291_().playerAttack(player), 200);
        assertEquals("bar entity.mobboss.boss RED 0.502, bar entity.mobboss.boss.phase2 YELLOW 0.500, bar entity.mobboss.boss.phase2 YELLOW 0.600, "
                + "bar entity.mobboss.boss.phase3 PURPLE 0.250, shown false", seen + BossFight.describe(level, boss, player, bar).replaceAll(".*(shown \\w+).*", "$1"));
        assertEquals(List.of(100, 1), List.of(level.sent.get(ParticleTypes.f_123812_), level.sent.get(net.minecraft.sounds.SoundEvents.f_11913_)));
    }

    @Test
    void theAttackGoalMakesTheBossesOwnAttackThenSlamsAndDashes() throws Exception {
        start(Difficulty.NORMAL, 4);
        // Seeding makes the run repeat the same way each time.
        level.f_46441_.setSeed(1);
        assertTrue(tick(2).endsWith("sent {ParticleOptions[name=sweep_attack]=5, SoundEvent[name=entity.player.attack.strong]=1}"));
        assertEquals("8.0 2.0 1.5", player.m_21223_() + " " + player.m_20184_().f_82479_ + " " + player.m_20184_().f_82480_);
        player.m_7678_(5, 64, 0, 0, 0);
        // 60 ticks in, the boss still cannot attack; at 61 it can.
        tick(58);
        assertFalse(boss.canAttack());
        tick(1);
        assertTrue(boss.canAttack());

        player.m_21051_(Attributes.f_22276_).m_22100_(1000);
        player.m_21153_(1000);
        for (int i = 0; i < 3; i++) {
            level.m_7967_(EntityType.f_20501_.m_20615_(level));
        }
        boss.m_21153_(200);
        level.sent.clear();
        // Ticks until the first explosion particle appears; the loop never ends if none comes.
        while (!level.sent.containsKey(ParticleTypes.f_123813_)) {
            tick(1);
        }
        tick(200);
        // 200 ticks on, exactly 50 explosion particles and no crit ones: phase 2 does not dash.
        assertEquals(List.of(50, false), List.of(level.sent.get(ParticleTypes.f_123813_), level.sent.containsKey(ParticleTypes.f_123797_)));
        boss.m_21153_(100);
        tick(10);
        // In phase 3, crit particles come within 10 ticks and the boss moves at 2 along x, towards
        // the player at 5.
        assertEquals(List.of(true, 2.0), List.of(level.sent.containsKey(ParticleTypes.f_123797_), boss.m_20184_().f_82479_));
    }

    @Test
    void theBossSummonsZombiesInLaterPhasesThenWaits() throws Exception {
        start(Difficulty.NORMAL, 25);
        boss.m_21153_(200);
        assertTrue(tick(2).contains("zombies after the player 2"));
        // Index 2 is the first summon, after the player and the boss; it stands 3 blocks from the
        // boss.
        assertEquals(3.0F, boss.m_20270_(level.entities.get(2)), 1E-5);
        // The sublist is a view of entities, so it is copied before its entities are discarded.
        List.copyOf(level.entities.subList(2, 4)).forEach(Entity::m_146870_);
        boss.m_21153_(100);
        // No new zombies until 592 to 612 ticks after start; then phase 3 brings three.
        assertTrue(tick(590).contains("zombies after the player 0"));
        assertTrue(tick(20).contains("zombies after the player 3"));
    }

    @Test
    void onlyAClientMakesTheRendererFromItsLayerAtTheBossesScale() throws Exception {
        RegisterRenderers renderers = new RegisterRenderers();
        RegisterLayerDefinitions layers = new RegisterLayerDefinitions();
        // A dedicated server registers no renderers, because the client handlers are not
        // registered.
        BossFight.loadMod(Dist.DEDICATED_SERVER).post(renderers);
        assertTrue(renderers.renderers.isEmpty());
        IEventBus modBus = BossFight.loadMod(Dist.CLIENT);
        modBus.post(layers);
        modBus.post(renderers);
        @SuppressWarnings("unchecked")
        MobRenderer<BossEntity, ?> renderer = (MobRenderer<BossEntity, ?>) renderers.renderers.get(ModEntities.BOSS_ENTITY.get())
                .create(new EntityRendererProvider.Context(layers.layers));
        boss = ModEntities.BOSS_ENTITY.get().m_20615_(new ServerLevel(Difficulty.NORMAL));
        PoseStack poseStack = new PoseStack();
        renderer.m_7392_(boss, 0, 1, poseStack, null, 0);
        assertArrayEquals(new float[] {2.5F, 2.5F, 2.5F}, poseStack.scale);
        assertNotNull(getClass().getResource("/assets/mobboss/" + renderer.m_5478_(boss).path()));
    }

    @Test
    void everyNameHasATranslationAndTheEggIsInTheSpawnEggsTab() throws Exception {
        String lang = new String(getClass().getResourceAsStream("/assets/mobboss/lang/en_us.json").readAllBytes());
        // The quote after entity.mobboss.boss makes it match the whole key, not just the start of
        // the phase keys.
        for (String key : List.of("entity.mobboss.boss\"", "entity.mobboss.boss.phase2", "entity.mobboss.boss.phase3", "item.mobboss.boss_spawn_egg")) {
            assertTrue(lang.contains(key), key);
        }
        BuildCreativeModeTabContentsEvent spawnEggs = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256731_);
        BossFight.loadMod(Dist.CLIENT).post(spawnEggs);
        assertEquals(List.of(ModItems.BOSS_SPAWN_EGG.get()), spawnEggs.entries);
    }
}
