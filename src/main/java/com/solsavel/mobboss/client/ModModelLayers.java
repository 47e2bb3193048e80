package com.solsavel.mobboss.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Registry for all custom model layer locations used in this mod.
 */
public class ModModelLayers {
    // Boss model layer location
    public static final ModelLayerLocation BOSS_LAYER = new ModelLayerLocation(
        new ResourceLocation("mobboss", "boss"),
        "main"
    );
}
