// Stand-in for Minecraft's Blocks: the vanilla blocks the stand-in uses, one line each.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    /**
     * Most blocks here get bare properties, without the hardness, sounds and other settings
     * Minecraft gives them.
     */
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of()));
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of()));
    public static final Block OAK_SLAB = register("oak_slab", new SlabBlock(Properties.of()));
    public static final Block STONE_SLAB = register("stone_slab", new SlabBlock(Properties.of()));
    public static final Block OAK_STAIRS = register("oak_stairs", new StairBlock(OAK_PLANKS.defaultBlockState(), Properties.of()));
    public static final Block COBBLESTONE_WALL = register("cobblestone_wall", new WallBlock(Properties.of()));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of()));
    /**
     * Minecraft uses its own EnderChestBlock here, not ChestBlock.
     */
    public static final Block ENDER_CHEST = register("ender_chest", new ChestBlock(Properties.of()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of()));
    public static final Block SLIME_BLOCK = register("slime_block", new Block(Properties.of()));
    public static final Block COMPOSTER = register("composter", new ComposterBlock(Properties.of()));
    public static final Block BARRIER = register("barrier", new Block(Properties.of()));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of().replaceable().lightLevel(state -> 15)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().lightLevel(state -> 15)));

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }
}
