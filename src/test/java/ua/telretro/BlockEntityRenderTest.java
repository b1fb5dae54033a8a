/*
 * Checks that a chest, whose block entity renderer is missing from the renderer map, is drawn as a
 * plain block model through all three client paths: the single-block dispatcher, the falling-block
 * renderer and section compilation. The ender chest still draws through its renderer. Each draw
 * appends a line to the shared buffer source's drawn list, compared in order at the end.
 */
package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.chunk.SectionCompiler;
import net.minecraft.client.renderer.entity.FallingBlockRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/**
 * With the chest's renderer disabled, all three render paths draw the chest as a plain model; the ender chest keeps
 * its renderer. Run under each loader (the NeoForge subclass).
 */
class BlockEntityRenderTest extends GameTest {
    @Test
    void disabledChestDrawsAsModel() {
        // The map built here must already lack CHEST; ENDER_CHEST stays in as the control.
        Map<BlockEntityType<?>, Object> renderers = BlockEntityRenderers.createEntityRenderers();
        assertFalse(renderers.containsKey(BlockEntityType.CHEST));
        assertTrue(renderers.containsKey(BlockEntityType.ENDER_CHEST));

        BlockState chest = Blocks.CHEST.defaultBlockState();
        Level level = new Level(true);
        // Placed at (1, 2, 3) so that the section compile below finds a chest in the level.
        level.setBlock(new BlockPos(1, 2, 3), chest, 3);
        MultiBufferSource buffers = new MultiBufferSource();
        new BlockRenderDispatcher().renderSingleBlock(chest, new PoseStack(), buffers, 0, 0);
        // The ender chest is not disabled, so it is expected second in the list, drawn as a block
        // entity.
        new BlockRenderDispatcher().renderSingleBlock(Blocks.ENDER_CHEST.defaultBlockState(), new PoseStack(), buffers, 0, 0);
        new FallingBlockRenderer().render(new FallingBlockEntity(level, chest), 0, 0, new PoseStack(), buffers, 0);
        new SectionCompiler().compile(BlockPos.ZERO, level, buffers);
        // The order follows the calls: the single chest, the ender chest, the falling chest, then
        // the compiled section's chest.
        assertEquals(List.of("model minecraft:chest", "block_entity minecraft:ender_chest", "model minecraft:chest", "model minecraft:chest"), buffers.drawn);
    }
}
