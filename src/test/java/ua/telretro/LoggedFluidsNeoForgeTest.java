/*
 * For a stone slab, oak stairs and a cobblestone wall, each in a fresh level: placing the block
 * into lava must log it with LAVA, and buckets must fill and empty it with each fluid. Afterwards
 * only the two pours may have scheduled ticks. A double slab, set directly, must turn a lava
 * bucket away to the block south of it. Every wall state, FLUIDLOGGED included, must return a
 * shape.
 */
package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import ua.telretro.enums.FluidLoggedType;
import ua.telretro.server.ZNTBlockStateProperties;

/**
 * With lavalogged true (the NeoForge config) slabs, stairs and walls take lava or water: placed in lava, or poured
 * from a bucket, which schedules the fluid's tick; an empty bucket takes it back; lava gives light; a double slab
 * refuses fluid; every wall state has a shape.
 */
class LoggedFluidsNeoForgeTest extends GameTest {
    @Test
    void slabsStairsAndWallsHoldWaterAndLava() {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), null);
        player.moveTo(new Vec3(0, 0, 2));
        // At z 2 facing north, the player aims at the origin block. Fluid the block turns away
        // lands one block south, at z 1.
        player.setLookDirection(Direction.NORTH);
        BlockPos pos = BlockPos.ZERO;
        for (Block block : new Block[]{Blocks.STONE_SLAB, Blocks.OAK_STAIRS, Blocks.COBBLESTONE_WALL}) {
            Level level = new Level(false);
            // Lava fills the position first, so the placed block takes the fluid it replaces.
            level.setBlock(pos, Blocks.LAVA.defaultBlockState(), 3);
            ((BlockItem) block.asItem()).place(new BlockPlaceContext(level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
            assertEquals(FluidLoggedType.LAVA, level.getBlockState(pos).getValue(ZNTBlockStateProperties.FLUIDLOGGED));
            // A stone slab, stairs or wall emits no light of its own, so the 15 comes from the
            // logged lava.
            assertEquals(15, level.getLightEmission(pos));
            // An empty bucket must come back filled with lava, emptying the block before water is
            // poured next.
            assertSame(Items.LAVA_BUCKET, Items.BUCKET.use(level, player, new ItemStack(Items.BUCKET)).getItem());
            for (Item bucket : new Item[]{Items.WATER_BUCKET, Items.LAVA_BUCKET}) {
                bucket.use(level, player, new ItemStack(bucket));
                // The logged fluid's bucket must match the one just poured: water first, then
                // lava.
                assertSame(bucket, level.getFluidState(pos).getType().getBucket());
                assertSame(bucket, Items.BUCKET.use(level, player, new ItemStack(Items.BUCKET)).getItem());
                // Each pickup must leave the position empty before the next pour.
                assertTrue(level.getFluidState(pos).isEmpty());
            }
            // Filling and emptying must never replace the block itself.
            assertSame(block, level.getBlockState(pos).getBlock());
            // Exactly two ticks: water with delay 5 from its pour and lava with delay 30 from its
            // pour. Placing into lava and the pickups add none.
            assertEquals(List.of(new Level.ScheduledTick(pos, Fluids.WATER, 5), new Level.ScheduledTick(pos, Fluids.LAVA, 30)), level.getScheduledTicks());
        }

        Level level = new Level(false);
        level.setBlock(pos, Blocks.STONE_SLAB.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.DOUBLE), 3);
        Items.LAVA_BUCKET.use(level, player, new ItemStack(Items.LAVA_BUCKET));
        assertTrue(level.getFluidState(pos).isEmpty());
        // The refused lava lands south of the slab, between it and the player.
        assertSame(Fluids.LAVA, level.getFluidState(pos.south()).getType());

        WallBlock wall = (WallBlock) Blocks.COBBLESTONE_WALL;
        // Adding FLUIDLOGGED multiplies the wall's state combinations, and each one must still
        // resolve to a shape.
        assertTrue(wall.getStateDefinition().getPossibleStates().stream().allMatch(state -> wall.getShape(state) != null));
    }
}
