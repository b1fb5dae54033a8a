/*
 * Gives stairs the same fluid handling as slabs: placement stores the fluid found at the target
 * position in FLUIDLOGGED and WATERLOGGED, and neighbour updates reschedule that fluid's tick.
 * Both injections replace the vanilla result by setting the return value at the start of the
 * method. The stair shape is still computed by the target class's own getStairsShape, which is
 * reached through the shadow declaration.
 */
package ua.telretro.mixin.logged_fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.enums.FluidLoggedType;
import ua.telretro.interfaces.ISimpleFluidloggedBlock;
import ua.telretro.server.ZNTBlockStateProperties;

@Mixin(StairBlock.class)
public abstract class MixinStairBlock extends Block implements ISimpleFluidloggedBlock {

    /**
     * Required by Java because the class extends Block, which needs a superclass constructor call.
     */
    public MixinStairBlock() {
        super(null);
    }

    @Shadow
    private static StairsShape getStairsShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos){
        return null;
    }

    @Inject(at = @At("HEAD"), method = "getStateForPlacement", cancellable = true)
    public void getStateForPlacement(BlockPlaceContext blockPlaceContext, CallbackInfoReturnable<BlockState> cir) {
        Direction direction = blockPlaceContext.getClickedFace();
        BlockPos blockpos = blockPlaceContext.getClickedPos();
        FluidState fluidstate = blockPlaceContext.getLevel().getFluidState(blockpos);
        FluidLoggedType fluidLoggedType = FluidLoggedType.getTypeFromFluid(fluidstate.getType());
        boolean haveFluids = fluidLoggedType != FluidLoggedType.EMPTY;
        // FACING follows the player's horizontal direction. HALF uses the same rule as slab
        // placement: a side click above 0.5 of the block's height, or a click on the underside,
        // gives TOP. Any non-empty fluid also sets WATERLOGGED.
        BlockState blockstate = this.defaultBlockState().setValue(StairBlock.FACING, blockPlaceContext.getHorizontalDirection())
                .setValue(StairBlock.HALF, direction != Direction.DOWN && (direction == Direction.UP || !(blockPlaceContext.getClickLocation().y - blockpos.getY() > 0.5D)) ? Half.BOTTOM : Half.TOP)
                .setValue(StairBlock.WATERLOGGED, haveFluids)
                .setValue(ZNTBlockStateProperties.FLUIDLOGGED, fluidLoggedType);
        // SHAPE is set last because getStairsShape reads the facing and half of the state passed
        // to it, so those values must already be in place.
        cir.setReturnValue(blockstate.setValue(StairBlock.SHAPE, getStairsShape(blockstate, blockPlaceContext.getLevel(), blockpos)));
    }

    @Inject(at = @At("HEAD"), method = "updateShape", cancellable = true)
    public void updateShape(BlockState blockState, Direction direction, BlockState neighbourState, LevelAccessor levelAccessor, BlockPos blockPos, BlockPos neighbourPos, CallbackInfoReturnable<BlockState> cir) {
        FluidLoggedType fluidLoggedType = blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED);
        if (!fluidLoggedType.isEmpty()) {
            // Reschedules the logged fluid's tick before the shape is updated, so the fluid keeps
            // flowing after a neighbour changes.
            levelAccessor.scheduleTick(blockPos, fluidLoggedType.getFluid(), fluidLoggedType.getFluid().getTickDelay(levelAccessor));
        }
        // Only a horizontal neighbour can change whether the stair forms a corner, so only those
        // updates recompute SHAPE. Updates from above or below go to Block's default updateShape.
        cir.setReturnValue(direction.getAxis().isHorizontal() ? blockState.setValue(StairBlock.SHAPE, getStairsShape(blockState, levelAccessor, blockPos)) : super.updateShape(blockState,direction,neighbourState,levelAccessor, blockPos, neighbourPos));
    }
}
