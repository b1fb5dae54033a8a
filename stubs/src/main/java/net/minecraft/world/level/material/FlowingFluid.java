// Stand-in for Minecraft's FlowingFluid: water and lava.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class FlowingFluid extends Fluid {
    private final Supplier<Block> block;

    public FlowingFluid(Supplier<Item> bucket, int tickDelay, SoundEvent pickupSound, Supplier<Block> block) {
        super(bucket, tickDelay, pickupSound);
        this.block = block;
    }

    /**
     * Ignores falling and gives the single state, while Minecraft sets the falling property on the
     * source state.
     */
    public FluidState getSource(boolean falling) {
        return defaultFluidState();
    }

    public Block getLegacyBlock() {
        return block.get();
    }
}
