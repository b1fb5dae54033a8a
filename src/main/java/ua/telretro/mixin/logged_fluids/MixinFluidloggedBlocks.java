package ua.telretro.mixin.logged_fluids;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.enums.FluidLoggedType;
import ua.telretro.server.ZNTBlockStateProperties;

/**
 * Slabs, stairs and walls get the FLUIDLOGGED property and give the fluid it holds.
 */
@Mixin({SlabBlock.class, StairBlock.class, WallBlock.class})
public class MixinFluidloggedBlocks {

    /**
     * Adds FLUIDLOGGED to the block's states. Its first value, EMPTY, is what the default state
     * holds.
     */
    @Inject(at = @At("TAIL"), method = "createBlockStateDefinition")
    public void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        builder.add(ZNTBlockStateProperties.FLUIDLOGGED);
    }

    /**
     * WATERLOGGED is set for lava as well, so the logged fluid comes from FLUIDLOGGED; an unlogged
     * state keeps the block's own answer.
     */
    @Inject(at = @At("HEAD"), method = "getFluidState", cancellable = true)
    public void getFluidState(BlockState blockState, CallbackInfoReturnable<FluidState> cir) {
        FluidLoggedType fluidLoggedType = blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED);
        if (!fluidLoggedType.isEmpty()) {
            cir.setReturnValue(((FlowingFluid) fluidLoggedType.getFluid()).getSource(false));
        }
    }
}
