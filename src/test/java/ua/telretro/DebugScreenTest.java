/*
 * Checks the F3 system information lines for a targeted block. A chest adds a blank line, an
 * underlined header with its position and its block entity type id. Stone gives a five-line list,
 * and reduced debug info leaves two lines. The client's level, hit result and reduced-info flag
 * are changed for the test and put back in finally.
 */
package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * F3 names the block entity type of the targeted block, only for blocks that have one and not with reduced info.
 */
class DebugScreenTest extends GameTest {
    @Test
    void namesTargetedBlockEntityType() {
        Minecraft minecraft = Minecraft.getInstance();
        // Saved so that the finally block can restore the client's own level.
        Level world = minecraft.level;
        BlockPos chest = new BlockPos(1, 2, 3);
        BlockPos stone = chest.above();
        try {
            minecraft.level = new Level(true);
            minecraft.level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
            minecraft.level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
            // subList(2, 5) takes entries 2 to 4: the blank line, the header and the type id.
            assertEquals(List.of("", ChatFormatting.UNDERLINE + "Targeted BlockEntityType: 1, 2, 3", "minecraft:chest"), lookAt(chest).subList(2, 5));
            assertEquals(5, lookAt(stone).size());
            minecraft.reducedDebugInfo = true;
            // With reduced info only two lines remain, so the block entity lines are gone.
            assertEquals(2, lookAt(chest).size());
        } finally {
            minecraft.level = world;
            minecraft.hitResult = null;
            minecraft.reducedDebugInfo = false;
        }
    }

    private static List<String> lookAt(BlockPos pos) {
        // Aims at the block's centre, face up, then reads a fresh overlay, so each call sees only
        // that target.
        Minecraft.getInstance().hitResult = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        return new DebugScreenOverlay(Minecraft.getInstance()).getSystemInformation();
    }
}
