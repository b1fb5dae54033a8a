// Stand-in for Minecraft's BlockRenderDispatcher: draws one block by its render shape.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        RenderShape shape = state.getRenderShape();
        if (shape == RenderShape.MODEL) {
            // This records a label instead of drawing. The pose, light and overlay arguments are
            // ignored, while Minecraft draws with them.
            bufferSource.draw("model", state);
        } else if (shape == RenderShape.ENTITYBLOCK_ANIMATED) {
            bufferSource.draw("block_entity", state);
        }
    }
}
