// Stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.EntityModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> {
    protected final M f_115290_;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.f_115290_ = model; }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {}
    public abstract ResourceLocation m_5478_(T entity);

    /**
     * Leaves out the real renderer's scale(-1, -1, 1) flip, its rotation and translation, and the
     * limb swing.
     */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        m_7546_(entity, poseStack, partialTick);
        f_115290_.m_6973_(entity, 0, 0, partialTick, entityYaw - entity.m_146908_(), 0);
        m_5478_(entity);
        f_115290_.m_7695_(poseStack, buffer, packedLight, 0, 1, 1, 1, 1);
    }
}
