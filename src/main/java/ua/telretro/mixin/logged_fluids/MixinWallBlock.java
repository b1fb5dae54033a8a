/*
 * Lets walls carry a FluidLoggedType in the FLUIDLOGGED property. To support this, it rebuilds the
 * table that maps wall states to shapes, and it sets both fluid properties when a wall is placed.
 * makeShapes must cover every value of FLUIDLOGGED and WATERLOGGED, because shape lookups use the
 * complete block state as the key. Placement and neighbour updates reuse WallBlock's own
 * connection and side logic through shadowed members, and they only add the fluid properties and
 * fluid ticks.
 */
package ua.telretro.mixin.logged_fluids;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.enums.FluidLoggedType;
import ua.telretro.interfaces.ISimpleFluidloggedBlock;
import ua.telretro.server.ZNTBlockStateProperties;

@Mixin(WallBlock.class)
public abstract class MixinWallBlock extends Block implements ISimpleFluidloggedBlock {

    /**
     * Java requires a superclass constructor call here, because the class extends Block.
     */
    public MixinWallBlock() {
        super(null);
    }

    @Shadow
    protected abstract boolean connectsTo(BlockState blockState, boolean faceSturdy, Direction direction);

    @Shadow
    protected abstract BlockState topUpdate(LevelReader levelReader, BlockState blockState, BlockPos abovePos, BlockState aboveState);

    @Shadow
    protected abstract BlockState sideUpdate(LevelReader levelReader, BlockPos blockPos, BlockState blockState, BlockPos neighbourPos, BlockState neighbourState, Direction direction);

    /**
     * This is the private updateShape overload, which decides the post and the four sides from the
     * connection flags. It is a different method from the neighbour-update updateShape that is
     * injected further down.
     */
    @Shadow
    protected abstract BlockState updateShape(LevelReader levelReader, BlockState blockState, BlockPos abovePos, BlockState aboveState, boolean north, boolean east, boolean south, boolean west);

    @Shadow
    private static VoxelShape applyWallShape(VoxelShape shape, WallSide wallSide, VoxelShape lowShape, VoxelShape tallShape) {
        return null;
    }

    // Rebuilds the shape map so that it also covers every fluidlogged variant of the wall state
    @Inject(at = @At("HEAD"), method = "makeShapes", cancellable = true)
    private void makeShapes(float postWidth, float wallWidth, float postHeight, float wallMinY, float wallLowHeight, float wallTallHeight, CallbackInfoReturnable<Map<BlockState, VoxelShape>> cir) {
        // Coordinates are in sixteenths of a block, centred on 8. For example, a postWidth of 4
        // gives a post from 4 to 12.
        float postMin = 8.0F - postWidth;
        float postMax = 8.0F + postWidth;
        float wallMin = 8.0F - wallWidth;
        float wallMax = 8.0F + wallWidth;
        VoxelShape postShape = Block.box(postMin, 0.0D, postMin, postMax, postHeight, postMax);
        // Each side arm runs from the centre strip out to its own edge. North reaches z 0, south
        // reaches z 16, west reaches x 0 and east reaches x 16. The low and tall versions differ
        // only in their top height.
        VoxelShape northShape = Block.box(wallMin, wallMinY, 0.0D, wallMax, wallLowHeight, wallMax);
        VoxelShape southShape = Block.box(wallMin, wallMinY, wallMin, wallMax, wallLowHeight, 16.0D);
        VoxelShape westShape = Block.box(0.0D, wallMinY, wallMin, wallMax, wallLowHeight, wallMax);
        VoxelShape eastShape = Block.box(wallMin, wallMinY, wallMin, 16.0D, wallLowHeight, wallMax);
        VoxelShape tallNorthShape = Block.box(wallMin, wallMinY, 0.0D, wallMax, wallTallHeight, wallMax);
        VoxelShape tallSouthShape = Block.box(wallMin, wallMinY, wallMin, wallMax, wallTallHeight, 16.0D);
        VoxelShape tallWestShape = Block.box(0.0D, wallMinY, wallMin, wallMax, wallTallHeight, wallMax);
        VoxelShape tallEastShape = Block.box(wallMin, wallMinY, wallMin, 16.0D, wallTallHeight, wallMax);
        ImmutableMap.Builder<BlockState, VoxelShape> builder = ImmutableMap.builder();

        for(Boolean up : WallBlock.UP.getPossibleValues()) {
            for(WallSide eastSide : WallBlock.EAST_WALL.getPossibleValues()) {
                for(WallSide northSide : WallBlock.NORTH_WALL.getPossibleValues()) {
                    for(WallSide westSide : WallBlock.WEST_WALL.getPossibleValues()) {
                        for(WallSide southSide : WallBlock.SOUTH_WALL.getPossibleValues()) {
                            // The innermost loop adds the fluid type as a key dimension. The shape
                            // itself does not depend on the fluid, so states that differ only in
                            // their fluid share the same VoxelShape.
                            for (FluidLoggedType fluidLoggedType : ZNTBlockStateProperties.FLUIDLOGGED.getPossibleValues()) {
                                VoxelShape shape = Shapes.empty();
                                shape = applyWallShape(shape, eastSide, eastShape, tallEastShape);
                                shape = applyWallShape(shape, westSide, westShape, tallWestShape);
                                shape = applyWallShape(shape, northSide, northShape, tallNorthShape);
                                shape = applyWallShape(shape, southSide, southShape, tallSouthShape);
                                // The post column is added only when UP is true. A wall with UP
                                // false and every side NONE therefore maps to an empty shape.
                                if (up) {
                                    shape = Shapes.or(shape, postShape);
                                }

                                BlockState blockState = this.defaultBlockState().setValue(WallBlock.UP, up).setValue(WallBlock.EAST_WALL, eastSide).setValue(WallBlock.WEST_WALL, westSide).setValue(WallBlock.NORTH_WALL, northSide).setValue(WallBlock.SOUTH_WALL, southSide).setValue(ZNTBlockStateProperties.FLUIDLOGGED, fluidLoggedType);
                                // Both WATERLOGGED values are stored so that a lookup succeeds
                                // whatever the flag is. Every combination of properties occurs
                                // exactly once, so ImmutableMap.build never sees a duplicate key.
                                builder.put(blockState.setValue(WallBlock.WATERLOGGED, false), shape);
                                builder.put(blockState.setValue(WallBlock.WATERLOGGED, true), shape);
                            }
                        }
                    }
                }
            }
        }

        cir.setReturnValue(builder.build());
    }

    @Inject(at = @At("HEAD"), method = "getStateForPlacement", cancellable = true)
    public void getStateForPlacement(BlockPlaceContext blockPlaceContext, CallbackInfoReturnable<BlockState> cir) {
        LevelReader levelreader = blockPlaceContext.getLevel();
        BlockPos blockpos = blockPlaceContext.getClickedPos();
        FluidState fluidstate = blockPlaceContext.getLevel().getFluidState(blockPlaceContext.getClickedPos());
        FluidLoggedType fluidLoggedType = FluidLoggedType.getTypeFromFluid(fluidstate.getType());
        boolean haveFluids = fluidLoggedType != FluidLoggedType.EMPTY;
        BlockPos northPos = blockpos.north();
        BlockPos eastPos = blockpos.east();
        BlockPos southPos = blockpos.south();
        BlockPos westPos = blockpos.west();
        BlockPos abovePos = blockpos.above();
        BlockState northState = levelreader.getBlockState(northPos);
        BlockState eastState = levelreader.getBlockState(eastPos);
        BlockState southState = levelreader.getBlockState(southPos);
        BlockState westState = levelreader.getBlockState(westPos);
        BlockState aboveState = levelreader.getBlockState(abovePos);
        // Each neighbour is tested on the face that points back at this wall. For example, the
        // block to the north is checked on its SOUTH face.
        boolean connectsNorth = this.connectsTo(northState, northState.isFaceSturdy(levelreader, northPos, Direction.SOUTH), Direction.SOUTH);
        boolean connectsEast = this.connectsTo(eastState, eastState.isFaceSturdy(levelreader, eastPos, Direction.WEST), Direction.WEST);
        boolean connectsSouth = this.connectsTo(southState, southState.isFaceSturdy(levelreader, southPos, Direction.NORTH), Direction.NORTH);
        boolean connectsWest = this.connectsTo(westState, westState.isFaceSturdy(levelreader, westPos, Direction.EAST), Direction.EAST);
        // Only the fluid properties are set here. The side values and UP are then filled in by the
        // shadowed updateShape from the four connection flags and the block above.
        BlockState placedState = this.defaultBlockState().setValue(WallBlock.WATERLOGGED, haveFluids)
                .setValue(ZNTBlockStateProperties.FLUIDLOGGED, fluidLoggedType);
        cir.setReturnValue(this.updateShape(levelreader, placedState, abovePos, aboveState, connectsNorth, connectsEast, connectsSouth, connectsWest));
    }

    /**
     * The full descriptor is needed because WallBlock has two methods named updateShape. It
     * selects the neighbour-update version, not the shadowed shape-building overload.
     */
    @Inject(at = @At("HEAD"), method = "updateShape(Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/core/Direction;Lnet/minecraft/world/level/block/state/BlockState;Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/core/BlockPos;Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/block/state/BlockState;", cancellable = true)
    public void updateShape(BlockState blockState, Direction direction, BlockState neighbourState, LevelAccessor levelAccessor, BlockPos blockPos, BlockPos neighbourPos, CallbackInfoReturnable<BlockState> cir) {
        FluidLoggedType fluidLoggedType = blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED);
        if (!fluidLoggedType.isEmpty()) {
            // Reschedules the stored fluid's tick first, so the fluid keeps flowing whichever
            // branch below handles the update.
            levelAccessor.scheduleTick(blockPos, fluidLoggedType.getFluid(), fluidLoggedType.getFluid().getTickDelay(levelAccessor));
        }
        // A change below cannot affect a wall's connections, so it goes straight to Block's
        // default. A change above goes to topUpdate, which receives the neighbour's position as
        // the position above the wall. Any other direction is horizontal and goes to sideUpdate.
        if (direction == Direction.DOWN) {
            cir.setReturnValue(super.updateShape(blockState,direction,neighbourState,levelAccessor, blockPos, neighbourPos));
        } else {
            cir.setReturnValue(direction == Direction.UP ? this.topUpdate(levelAccessor, blockState, neighbourPos, neighbourState) : this.sideUpdate(levelAccessor, blockPos, blockState, neighbourPos, neighbourState, direction));
        }
    }
}
