/*
 * Mod entry point: the constructor registers the server config, entities and items on the mod
 * event bus. It also registers client handlers when the distribution is a client, and this
 * instance on both the mod bus and the game bus. The listeners supply the boss's attributes, built
 * by BossEntity.createBossAttributes, and add the spawn egg to one creative tab.
 */
package com.solsavel.mobboss;

import com.solsavel.mobboss.client.ModClientEvents;
import com.solsavel.mobboss.config.BossConfig;
import com.solsavel.mobboss.entity.ModEntities;
import com.solsavel.mobboss.item.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(MobBossMod.MOD_ID)
public class MobBossMod {
    public static final String MOD_ID = "mobboss";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public MobBossMod() {
        LOGGER.info("Initializing Mob Boss Mod for Forge");

        // Setup, attribute creation and tab building events arrive on this mod bus, so registering
        // this instance on it is what delivers the listener methods below.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register configs
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, BossConfig.SPEC, "mobboss-server.toml");

        // Register entities and items
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);

        // Model layers and renderers exist only on a client
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.register(ModClientEvents.class);
        }

        // Register ourselves for server and other game events
        modEventBus.register(this);
        // Registering on MinecraftForge.EVENT_BUS as well means game-bus events matching these
        // listeners also reach this same instance.
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Mob Boss Mod initialized successfully");
    }

    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Mob Boss Mod common setup");
    }

    @SubscribeEvent
    public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        LOGGER.info("Registering boss entity attributes");
        // createBossAttributes reads BossConfig at the moment this event fires, and m_22265_ turns
        // its builder into what is stored for the entity type.
        event.put(ModEntities.BOSS_ENTITY.get(), BossEntity.createBossAttributes().m_22265_());
    }

    @SubscribeEvent
    public void onBuildCreativeModeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Only the tab with key f_256731_ gets the spawn egg; all other tabs are left unchanged.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(ModItems.BOSS_SPAWN_EGG);
        }
    }
}
