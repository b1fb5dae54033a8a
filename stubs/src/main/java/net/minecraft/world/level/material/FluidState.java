// Stand-in for Minecraft's FluidState (source states only).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    public Fluid getType() {
        return type;
    }

    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }

    public BlockState createLegacyBlock() {
        return type instanceof FlowingFluid flowing ? flowing.getLegacyBlock().defaultBlockState() : Blocks.AIR.defaultBlockState();
    }
}
