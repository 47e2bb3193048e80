/*
 * Draws the boss on the client using a model built from the layer at ModModelLayers.BOSS_LAYER.
 * Every boss shares one fixed texture. Each frame the pose is scaled 2.5 times on all three axes
 * before drawing, and the 1.0 passed to the parent sets the shadow radius.
 */
package com.solsavel.mobboss.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.solsavel.mobboss.BossEntity;
import com.solsavel.mobboss.MobBossMod;
import com.solsavel.mobboss.client.model.BossModel;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * Renders the Boss entity on the client side using the custom BossModel.
 */
public class BossEntityRenderer extends MobRenderer<BossEntity, BossModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("mobboss:textures/entity/boss.png");

    public BossEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new BossModel(context.m_174023_(ModModelLayers.BOSS_LAYER)), 1.0F);
        MobBossMod.LOGGER.info("BossEntityRenderer initialized with texture: {}", TEXTURE);
    }

    @Override
    protected void m_7546_(BossEntity entity, PoseStack poseStack, float partialTick) {
        // Fixed render scale
        float scale = 2.5F;
        // Uniform scaling that depends neither on the entity nor on the partial tick, so every
        // boss draws at 2.5 times its model size.
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public ResourceLocation m_5478_(BossEntity entity) {
        return TEXTURE;
    }
}
