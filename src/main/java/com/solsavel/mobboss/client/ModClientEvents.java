package com.solsavel.mobboss.client;

import com.solsavel.mobboss.client.model.BossModel;
import com.solsavel.mobboss.entity.ModEntities;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Client-only handlers on the mod bus. MobBossMod registers this class only on a client, so a
 * dedicated server never loads the client classes.
 */
public class ModClientEvents {
    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The renderer bakes BOSS_LAYER from this, so without it baking throws.
        event.registerLayerDefinition(ModModelLayers.BOSS_LAYER, BossModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // BOSS_ENTITY must already be registered here.
        event.registerEntityRenderer(ModEntities.BOSS_ENTITY.get(), BossEntityRenderer::new);
    }
}
