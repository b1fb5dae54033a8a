// Stand-in for Minecraft's SectionCompiler: draws the models of one 16x16x16 section's blocks (air, INVISIBLE in vanilla, skipped).
package net.minecraft.client.renderer.chunk;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public class SectionCompiler {
    /** origin: the section's lowest corner. */
    public void compile(BlockPos origin, Level level, MultiBufferSource buffers) {
        for (int y = 0; y < 16; y++) {
            for (int z = 0; z < 16; z++) {
                for (int x = 0; x < 16; x++) {
                    BlockState state = level.getBlockState(new BlockPos(origin.getX() + x, origin.getY() + y, origin.getZ() + z));
                    if (!state.isAir() && state.getRenderShape() == RenderShape.MODEL) buffers.draw("model", state);
                }
            }
        }
    }
}
