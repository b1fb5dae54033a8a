/*
 * Checks the off side of the lavalogged switch. With the logged_fluids mixins not applied, slabs,
 * stairs and walls have no FLUIDLOGGED property. A block placed into lava leaves its position with
 * no fluid. A lava bucket aimed at the block puts its lava one block south instead.
 */
package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import ua.telretro.server.ZNTBlockStateProperties;

/**
 * With lavalogged false (the Fabric config) the logged_fluids mixins stay out: no FLUIDLOGGED, and lava never logs a
 * slab, stair or wall, placed in it or poured at it.
 */
class LoggedFluidsTest extends GameTest {
    @Test
    void lavaDoesNotLogBlocksWhenOff() {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), null);
        // The player at z 2 is south of the origin block, so lava from a refused bucket must end
        // up at z 1.
        player.moveTo(new Vec3(0, 0, 2));
        BlockPos pos = BlockPos.ZERO;
        for (Block block : new Block[]{Blocks.STONE_SLAB, Blocks.OAK_STAIRS, Blocks.COBBLESTONE_WALL}) {
            // Checked first, since getValue on a missing property would fail later checks for
            // another reason.
            assertFalse(block.defaultBlockState().hasProperty(ZNTBlockStateProperties.FLUIDLOGGED));
            Level level = new Level(false);
            level.setBlock(pos, Blocks.LAVA.defaultBlockState(), 3);
            ((BlockItem) block.asItem()).place(new BlockPlaceContext(level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
            // Placement replaces the lava, and the block cannot hold it, so the fluid state is
            // empty.
            assertTrue(level.getFluidState(pos).isEmpty());
            Items.LAVA_BUCKET.use(level, player, new ItemStack(Items.LAVA_BUCKET));
            assertTrue(level.getFluidState(pos).isEmpty());
            // The poured lava is not lost: it lands in the position south of the block.
            assertEquals(Fluids.LAVA, level.getFluidState(pos.south()).getType());
        }
    }
}
