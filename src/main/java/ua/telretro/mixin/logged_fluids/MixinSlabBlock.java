/*
 * Reworks how a slab is placed, how it accepts liquids and how it reacts to neighbour changes, so
 * that it can carry a FluidLoggedType value alongside WATERLOGGED. Each injection runs at the
 * start of the vanilla method and sets the return value, which cancels the original body.
 * Placement records the fluid found at the target position. The liquid checks refuse double slabs.
 * Neighbour updates reschedule the tick of the stored fluid.
 */
package ua.telretro.mixin.logged_fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.enums.FluidLoggedType;
import ua.telretro.interfaces.ISimpleFluidloggedBlock;
import ua.telretro.server.ZNTBlockStateProperties;

@Mixin(SlabBlock.class)
public class MixinSlabBlock extends Block implements ISimpleFluidloggedBlock {

    /**
     * Java requires a Block subclass to call a superclass constructor, and this call meets that
     * requirement.
     */
    public MixinSlabBlock() {
        super(null);
    }

    @Inject(at = @At("HEAD"), method = "getStateForPlacement", cancellable = true)
    public void getStateForPlacement(BlockPlaceContext blockPlaceContext, CallbackInfoReturnable<BlockState> cir) {
        BlockPos blockpos = blockPlaceContext.getClickedPos();
        BlockState blockstate = blockPlaceContext.getLevel().getBlockState(blockpos);
        // Clicking into a position that already holds this slab merges the two halves. A double
        // slab fills the whole block, so it is always stored dry, with both fluid properties
        // cleared.
        if (blockstate.is(this)) {
            cir.setReturnValue(blockstate.setValue(SlabBlock.TYPE, SlabType.DOUBLE)
                    .setValue(SlabBlock.WATERLOGGED, false)
                    .setValue(ZNTBlockStateProperties.FLUIDLOGGED, FluidLoggedType.EMPTY));
            return;
        }
        FluidState fluidstate = blockPlaceContext.getLevel().getFluidState(blockpos);
        // The fluid already at the position decides the fluid property. WATERLOGGED becomes true
        // for any non-empty type, not only water, so code that checks just that flag still sees
        // the slab as logged.
        FluidLoggedType fluidLogged = FluidLoggedType.getTypeFromFluid(fluidstate.getType());
        boolean haveFluids = fluidLogged != FluidLoggedType.EMPTY;
        BlockState slabState = this.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.BOTTOM)
                .setValue(SlabBlock.WATERLOGGED, haveFluids)
                .setValue(ZNTBlockStateProperties.FLUIDLOGGED, fluidLogged);
        Direction direction = blockPlaceContext.getClickedFace();
        // The slab is a bottom slab when the top face was clicked, or when a side face was clicked
        // in its lower half. For example, clicking a side face at 0.3 of the block's height gives
        // BOTTOM, and at 0.7 gives TOP. Clicking the underside always gives TOP.
        cir.setReturnValue(
                direction != Direction.DOWN && (
                        direction == Direction.UP || !(blockPlaceContext.getClickLocation().y - blockpos.getY() > 0.5D)
                ) ? slabState : slabState.setValue(SlabBlock.TYPE, SlabType.TOP));
    }

    @Inject(at = @At("HEAD"), method = "placeLiquid", cancellable = true)
    public void placeLiquid(LevelAccessor levelAccessor, BlockPos blockPos, BlockState blockState, FluidState fluidState, CallbackInfoReturnable<Boolean> cir) {
        // A double slab never takes a liquid. Other slab types pass the decision and the placement
        // to the shared helper.
        cir.setReturnValue(blockState.getValue(SlabBlock.TYPE) != SlabType.DOUBLE && ISimpleFluidloggedBlock.placeLiquidStatic(levelAccessor, blockPos, blockState, fluidState));
    }

    @Inject(at = @At("HEAD"), method = "canPlaceLiquid", cancellable = true)
    public void canPlaceLiquid(Player player, BlockGetter blockGetter, BlockPos blockPos, BlockState blockState, Fluid fluid, CallbackInfoReturnable<Boolean> cir) {
        // Uses the same double-slab rule as placeLiquid, so the check and the actual placement
        // always agree.
        cir.setReturnValue(blockState.getValue(SlabBlock.TYPE) != SlabType.DOUBLE && ISimpleFluidloggedBlock.canPlaceLiquidStatic(blockGetter, blockPos, blockState, fluid));
    }

    @Inject(at = @At("HEAD"), method = "updateShape", cancellable = true)
    public void updateShape(BlockState blockState, Direction direction, BlockState neighbourState, LevelAccessor levelAccessor, BlockPos blockPos, BlockPos neighbourPos, CallbackInfoReturnable<BlockState> cir) {
        FluidLoggedType fluidLoggedType = blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED);
        if (!fluidLoggedType.isEmpty()) {
            // A logged fluid must keep flowing after a neighbour changes, so its tick is
            // rescheduled with that fluid's own delay.
            levelAccessor.scheduleTick(blockPos, fluidLoggedType.getFluid(), fluidLoggedType.getFluid().getTickDelay(levelAccessor));
        }
        // Calls Block's updateShape rather than SlabBlock's, because the injection cancels the
        // slab's own body.
        cir.setReturnValue(super.updateShape(blockState,direction,neighbourState,levelAccessor, blockPos, neighbourPos));
    }
}
