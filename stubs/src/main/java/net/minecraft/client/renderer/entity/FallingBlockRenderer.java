// Stand-in for Minecraft's FallingBlockRenderer: draws a falling block's model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockRenderer {
    public void render(FallingBlockEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        BlockState state = entity.getBlockState();
        // Minecraft also skips drawing when the level already holds this state at the entity's
        // position.
        if (state.getRenderShape() == RenderShape.MODEL) buffer.draw("model", state);
    }
}
