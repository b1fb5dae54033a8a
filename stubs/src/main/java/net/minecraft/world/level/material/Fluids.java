// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers no flowing fluids, unlike Minecraft, which also has FLOWING_WATER and FLOWING_LAVA.
 */
public final class Fluids {
    public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, "empty", new Fluid(() -> Items.AIR, 0, null));
    public static final FlowingFluid WATER = Registry.register(BuiltInRegistries.FLUID, "water", new FlowingFluid(() -> Items.WATER_BUCKET, 5, SoundEvents.BUCKET_FILL, () -> Blocks.WATER));
    public static final FlowingFluid LAVA = Registry.register(BuiltInRegistries.FLUID, "lava", new FlowingFluid(() -> Items.LAVA_BUCKET, 30, SoundEvents.BUCKET_FILL_LAVA, () -> Blocks.LAVA));
}
