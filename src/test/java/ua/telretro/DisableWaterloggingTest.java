package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;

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

/**
 * The oak slab (in znt:disable_waterlogging from the test resources) never holds water, neither placed in water nor
 * under a water bucket, whose water goes in front of the face hit; the stone slab does both. Run under each loader
 * (the NeoForge subclass, where slabs also carry FLUIDLOGGED).
 */
class DisableWaterloggingTest extends GameTest {
    @Test
    void taggedSlabNeverHoldsWater() {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), null);
        player.moveTo(new Vec3(0, 0, 2));
        player.setLookDirection(Direction.NORTH);
        BlockPos pos = BlockPos.ZERO;
        for (Block slab : new Block[]{Blocks.OAK_SLAB, Blocks.STONE_SLAB}) {
            boolean tagged = slab == Blocks.OAK_SLAB;
            Level level = new Level(false);
            level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
            ((BlockItem) slab.asItem()).place(new BlockPlaceContext(level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
            assertEquals(slab, level.getBlockState(pos).getBlock());
            assertEquals(tagged ? Fluids.EMPTY : Fluids.WATER, level.getFluidState(pos).getType());

            level.setBlock(pos, slab.defaultBlockState(), 3);
            Items.WATER_BUCKET.use(level, player, new ItemStack(Items.WATER_BUCKET));
            assertEquals(tagged ? Fluids.EMPTY : Fluids.WATER, level.getFluidState(pos).getType());
            assertEquals(tagged ? Fluids.WATER : Fluids.EMPTY, level.getFluidState(pos.south()).getType());
        }
    }
}
