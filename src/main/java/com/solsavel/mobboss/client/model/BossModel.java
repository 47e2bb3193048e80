/*
 * Builds and animates the boss's body. createBodyLayer makes six boxes on a 64 by 32 texture:
 * head, body and four limbs. The renderer bakes that layer into the root given to the constructor,
 * which looks up the five moving parts by the same names. m_6973_ turns the head and swings the
 * limbs each frame, and m_7695_ draws the whole root, the body included.
 */
package com.solsavel.mobboss.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.solsavel.mobboss.BossEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

/**
 * Plain humanoid, 13 by 26 pixels, which the renderer's 2.5 scale brings to the 2.0 by 4.0 hitbox.
 */
public class BossModel extends EntityModel<BossEntity> {
    /**
     * Kept for drawing. The body needs no field of its own because it never moves.
     */
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    public BossModel(ModelPart root) {
        this.root = root;
        // Each name must match one in createBodyLayer, or the lookup throws
        // NoSuchElementException.
        this.head = root.m_171324_("head");
        this.rightArm = root.m_171324_("right_arm");
        this.leftArm = root.m_171324_("left_arm");
        this.rightLeg = root.m_171324_("right_leg");
        this.leftLeg = root.m_171324_("left_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // One builder serves all four limbs: a 3 by 10 by 3 box hanging from its pivot.
        CubeListBuilder limb = CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(-1.5F, 0.0F, -1.5F, 3, 10, 3);
        // The head box runs from -6 to 0 about a pivot at y 4, so it spans -2 to 4, just above the
        // body's 4 to 14.
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-3.0F, -6.0F, -3.0F, 6, 6, 6), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 12).m_171481_(-3.5F, 0.0F, -2.0F, 7, 10, 4), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        // Arms pivot 5 from the centre, so each spans 3.5 to 6.5 from it, just outside the 7-wide
        // body.
        root.m_171599_("right_arm", limb, PartPose.m_171419_(-5.0F, 4.0F, 0.0F));
        root.m_171599_("left_arm", limb, PartPose.m_171419_(5.0F, 4.0F, 0.0F));
        // Legs hang from 14, the body's bottom, down to 24; at 1.5 out their boxes meet at x 0.
        root.m_171599_("right_leg", limb, PartPose.m_171419_(-1.5F, 14.0F, 0.0F));
        root.m_171599_("left_leg", limb, PartPose.m_171419_(1.5F, 14.0F, 0.0F));
        // 64 by 32, the size of the texture
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6973_(BossEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians: a yaw of 90 gives about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        // Lies between minus and plus limbSwingAmount, so a standing boss, with an amount of 0,
        // does not swing.
        float swing = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        // Arms swing against each other, and each leg against the arm on its side, 1.4 times as
        // far: at swing 0.5, arms turn 0.5 and legs 0.7 radians.
        this.rightArm.f_104203_ = -swing;
        this.leftArm.f_104203_ = swing;
        this.rightLeg.f_104203_ = swing * 1.4F;
        this.leftLeg.f_104203_ = -swing * 1.4F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
