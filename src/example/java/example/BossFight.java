/*
 * Runs the mod outside the game and prints what a player would see. loadMod sets the side and
 * posts the loading events on the mod bus. After that, main either builds the client renderer and
 * prints its texture, scale and parts, or starts a server level and fights the boss there. In the
 * fight it adds a survival and a creative player, spawns the boss from its egg, and plays three
 * rounds: tick 100 times, print, hit the boss down, print. The level's sent tally is shared by
 * every step and cleared after each print, so each line shows only what that step sent.
 */
package example;

import com.mojang.blaze3d.vertex.PoseStack;
import com.solsavel.mobboss.*;
import com.solsavel.mobboss.client.ModModelLayers;
import com.solsavel.mobboss.entity.ModEntities;
import com.solsavel.mobboss.item.ModItems;
import java.nio.file.Path;
import java.util.Arrays;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent.*;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;

/** Does the part of Forge's loader and a dedicated server, or a client, and prints what a player sees. */
public class BossFight {
    public static void main(String[] args) throws Exception {
        // The first argument is either the word client or the world folder. With no arguments the
        // world is run/world and the difficulty is NORMAL.
        if (args.length > 0 && args[0].equals("client")) {
            client();
            return;
        }
        // The mod is loaded before the server, which loads the server configs registered by then.
        loadMod(Dist.DEDICATED_SERVER);
        // The second argument is upper-cased, so hard works as HARD; a name that is not a
        // Difficulty constant makes valueOf throw IllegalArgumentException.
        ServerLevel level = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "run/world"),
                Difficulty.valueOf(args.length > 1 ? args[1].toUpperCase() : "NORMAL")).m_129783_();
        ServerPlayer player = join(level, GameType.SURVIVAL, 4);
        // This player stands nearer the boss than the survival one, at 2 blocks against 4.
        join(level, GameType.CREATIVE, 2);
        // As an operator's /attribute command would, so that the player lasts the fight
        player.m_21051_(Attributes.f_22276_).m_22100_(1000);
        // Raising the maximum leaves current health where it was, so health is set to match.
        player.m_21153_(1000);
        BossEntity boss = spawnBoss(level);
        // Takes the first bar the player was added to; get(0) throws if there is none by now.
        ServerBossEvent bar = player.bossBars.get(0);
        // Each round leaves the boss this fraction of its maximum health; the last, 0, kills it.
        for (float healthLeft : new float[] {0.45F, 0.2F, 0}) {
            for (int i = 0; i < 100; i++) {
                level.tick();
            }
            System.out.println("After 100 ticks: " + describe(level, boss, player, bar));
            level.sent.clear();
            // Damage is current health minus the target: a boss at 500 of 500 takes 500 - 0.45 *
            // 500 = 275 in the first round, leaving 225.
            boss.m_6469_(boss.m_269291_().playerAttack(player), boss.m_21223_() - healthLeft * boss.m_21233_());
            System.out.println("Hit by the player: " + describe(level, boss, player, bar));
            level.sent.clear();
        }
    }

    /** What the player sees of the boss, its bar and what it sent since the last clear. */
    public static String describe(ServerLevel level, BossEntity boss, ServerPlayer player, ServerBossEvent bar) {
        // shown is true only while the bar is visible and the player still holds it. Zombies count
        // only inside the boss's box grown by 20 in each direction, and only when they target this
        // player.
        return String.format("health %.0f/%.0f, phase %d, targets the player %s, bar %s %s %.3f shown %s, zombies after the player %d, xp %d, sent %s",
                boss.m_21223_(), boss.m_21233_(), boss.getPhase(), boss.m_5448_() == player, bar.m_18861_().key(), bar.m_18862_(), bar.m_142717_(),
                bar.m_8323_() && player.bossBars.contains(bar), level.m_6443_(Zombie.class, boss.m_20191_().m_82400_(20), zombie -> zombie.m_5448_() == player).size(),
                level.experienceDropped, level.sent);
    }

    /** Constructs the mod as the loader does and posts the loading events on its mod bus. */
    public static IEventBus loadMod(Dist dist) throws ReflectiveOperationException {
        // The side is set before the mod is constructed, because the mod picks its client-only
        // handlers from it.
        FMLEnvironment.dist = dist;
        IEventBus modBus = new FMLModContainer(MobBossMod.class).getEventBus();
        // The posts follow the loader's order: registries, then entity attributes, then common
        // setup.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        // Returned so that client() can post client events on the same bus.
        return modBus;
    }

    /**
     * Moves the new player to x, 64, 0 with zero yaw and pitch, then adds it. The boss spawns at
     * 0, 64, 0, so x is the distance between them.
     */
    public static ServerPlayer join(ServerLevel level, GameType gameMode, double x) {
        ServerPlayer player = new ServerPlayer(level, gameMode);
        player.m_7678_(x, 64, 0, 0, 0);
        level.m_7967_(player);
        return player;
    }

    /** Spawns a boss at 0, 64, 0 with the spawn egg from the item registry. */
    public static BossEntity spawnBoss(ServerLevel level) {
        // The registry is filled by loadMod, so loadMod must run first; the cast fails if the name
        // holds another item.
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("mobboss:boss_spawn_egg"));
        // The egg's type with no tag creates the boss; creating it does not add it, so it is
        // placed and added below.
        BossEntity boss = (BossEntity) egg.m_43228_(null).m_20615_(level);
        boss.m_7678_(0, 64, 0, 0, 0);
        level.m_7967_(boss);
        return boss;
    }

    @SuppressWarnings("unchecked")
    private static void client() throws Exception {
        IEventBus modBus = loadMod(Dist.CLIENT);
        RegisterLayerDefinitions layers = new RegisterLayerDefinitions();
        RegisterRenderers renderers = new RegisterRenderers();
        BuildCreativeModeTabContentsEvent spawnEggs = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256731_);
        modBus.post(layers);
        modBus.post(renderers);
        modBus.post(spawnEggs);
        // The context reads the layers the layers event collected, so that event must be posted
        // before a renderer is created.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers.layers);
        // If nothing was registered for the boss type, get gives null and create throws.
        MobRenderer<BossEntity, ?> renderer = (MobRenderer<BossEntity, ?>) renderers.renderers.get(ModEntities.BOSS_ENTITY.get()).create(context);
        // A boss made only to be drawn; it is never added to the level.
        BossEntity boss = ModEntities.BOSS_ENTITY.get().m_20615_(new ServerLevel(Difficulty.NORMAL));
        PoseStack poseStack = new PoseStack();
        renderer.m_7392_(boss, 0, 1, poseStack, null, 0xF000F0);
        ResourceLocation texture = renderer.m_5478_(boss);
        // getResource gives null when no such file is under /assets/mobboss/ on the classpath.
        System.out.println("Texture " + texture + " found " + (BossFight.class.getResource("/assets/mobboss/" + texture.path()) != null) + ", scale "
                + Arrays.toString(poseStack.scale) + ", spawn eggs tab holds the boss egg " + spawnEggs.entries.contains(ModItems.BOSS_SPAWN_EGG.get()));
        // Bakes the boss layer again and prints each top-level part with its first cube.
        context.m_174023_(ModModelLayers.BOSS_LAYER).children.forEach((name, part) -> System.out.println(name + " " + Arrays.toString(part.cubes.get(0))));
    }
}
