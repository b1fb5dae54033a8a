// Stand-in for Minecraft's WallBlock: sides connect to sturdy faces and other walls; shapes by state.
package net.minecraft.world.level.block;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final EnumProperty<WallSide> EAST_WALL = BlockStateProperties.EAST_WALL;
    public static final EnumProperty<WallSide> NORTH_WALL = BlockStateProperties.NORTH_WALL;
    public static final EnumProperty<WallSide> SOUTH_WALL = BlockStateProperties.SOUTH_WALL;
    public static final EnumProperty<WallSide> WEST_WALL = BlockStateProperties.WEST_WALL;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    private final Map<BlockState, VoxelShape> shapeByIndex;

    public WallBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(UP, true).setValue(NORTH_WALL, WallSide.NONE).setValue(EAST_WALL, WallSide.NONE)
                .setValue(SOUTH_WALL, WallSide.NONE).setValue(WEST_WALL, WallSide.NONE).setValue(WATERLOGGED, false));
        // Only the outline shapes are built; Minecraft also builds a second, taller set of
        // collision shapes.
        shapeByIndex = makeShapes(4.0F, 3.0F, 16.0F, 0.0F, 14.0F, 16.0F);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(UP, NORTH_WALL, EAST_WALL, WEST_WALL, SOUTH_WALL, WATERLOGGED);
    }

    public VoxelShape getShape(BlockState state) {
        return shapeByIndex.get(state);
    }

    private static VoxelShape applyWallShape(VoxelShape base, WallSide side, VoxelShape low, VoxelShape tall) {
        return side == WallSide.TALL ? Shapes.or(base, tall) : side == WallSide.LOW ? Shapes.or(base, low) : base;
    }

    private Map<BlockState, VoxelShape> makeShapes(float postWidth, float wallWidth, float postHeight, float wallMinY, float wallLowHeight, float wallTallHeight) {
        float wallMin = 8.0F - wallWidth;
        float wallMax = 8.0F + wallWidth;
        VoxelShape post = Block.box(8.0F - postWidth, 0.0D, 8.0F - postWidth, 8.0F + postWidth, postHeight, 8.0F + postWidth);
        // The same north-to-south bar, x 5 to 11 and z 0 to 16, stands for every side, so an east
        // arm is still laid along z; Minecraft builds one box per side, reaching from the post to
        // that side's edge.
        VoxelShape low = Block.box(wallMin, wallMinY, 0.0D, wallMax, wallLowHeight, 16.0D);
        VoxelShape tall = Block.box(wallMin, wallMinY, 0.0D, wallMax, wallTallHeight, 16.0D);
        ImmutableMap.Builder<BlockState, VoxelShape> builder = ImmutableMap.builder();
        for (Boolean up : UP.getPossibleValues()) {
            for (WallSide east : EAST_WALL.getPossibleValues()) {
                for (WallSide north : NORTH_WALL.getPossibleValues()) {
                    for (WallSide west : WEST_WALL.getPossibleValues()) {
                        for (WallSide south : SOUTH_WALL.getPossibleValues()) {
                            VoxelShape shape = Shapes.empty();
                            for (WallSide side : new WallSide[]{east, north, west, south}) shape = applyWallShape(shape, side, low, tall);
                            if (up) shape = Shapes.or(shape, post);
                            BlockState state = defaultBlockState().setValue(UP, up).setValue(EAST_WALL, east).setValue(WEST_WALL, west).setValue(NORTH_WALL, north).setValue(SOUTH_WALL, south);
                            builder.put(state.setValue(WATERLOGGED, false), shape);
                            builder.put(state.setValue(WATERLOGGED, true), shape);
                        }
                    }
                }
            }
        }
        return builder.build();
    }

    private boolean connectsTo(BlockState state, boolean sturdy, Direction direction) {
        // The direction is ignored here; Minecraft also joins fence gates turned across the wall
        // and blocks in the walls tag, and skips sturdy faces of blocks it exempts, such as
        // leaves.
        return sturdy || state.getBlock() instanceof WallBlock;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        LevelReader level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        boolean[] connects = new boolean[4];
        Direction[] sides = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
        for (int i = 0; i < 4; i++) {
            BlockState neighbour = level.getBlockState(pos.relative(sides[i]));
            connects[i] = connectsTo(neighbour, neighbour.isFaceSturdy(level, pos.relative(sides[i]), sides[i].getOpposite()), sides[i].getOpposite());
        }
        BlockState state = defaultBlockState().setValue(WATERLOGGED, level.getFluidState(pos).getType() == Fluids.WATER);
        return updateShape(level, state, pos.above(), level.getBlockState(pos.above()), connects[0], connects[1], connects[2], connects[3]);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbour, LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        if (state.getValue(WATERLOGGED)) level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        if (direction == Direction.DOWN) return super.updateShape(state, direction, neighbour, level, pos, neighbourPos);
        return direction == Direction.UP ? topUpdate(level, state, neighbourPos, neighbour) : sideUpdate(level, pos, state, neighbourPos, neighbour, direction);
    }

    private BlockState topUpdate(LevelReader level, BlockState state, BlockPos abovePos, BlockState above) {
        return updateShape(level, state, abovePos, above, state.getValue(NORTH_WALL) != WallSide.NONE, state.getValue(EAST_WALL) != WallSide.NONE,
                state.getValue(SOUTH_WALL) != WallSide.NONE, state.getValue(WEST_WALL) != WallSide.NONE);
    }

    private BlockState sideUpdate(LevelReader level, BlockPos pos, BlockState state, BlockPos neighbourPos, BlockState neighbour, Direction direction) {
        boolean connects = connectsTo(neighbour, neighbour.isFaceSturdy(level, neighbourPos, direction.getOpposite()), direction.getOpposite());
        EnumProperty<WallSide> side = direction == Direction.NORTH ? NORTH_WALL : direction == Direction.EAST ? EAST_WALL : direction == Direction.SOUTH ? SOUTH_WALL : WEST_WALL;
        // Sides only become LOW or NONE; Minecraft makes a side TALL when the block above covers
        // it, and raises the post for blocks in its wall-post-override tag.
        return state.setValue(side, connects ? WallSide.LOW : WallSide.NONE);
    }

    private BlockState updateShape(LevelReader level, BlockState state, BlockPos abovePos, BlockState above, boolean north, boolean east, boolean south, boolean west) {
        boolean straight = north == south && east == west && north != east;
        return state.setValue(NORTH_WALL, north ? WallSide.LOW : WallSide.NONE).setValue(EAST_WALL, east ? WallSide.LOW : WallSide.NONE)
                .setValue(SOUTH_WALL, south ? WallSide.LOW : WallSide.NONE).setValue(WEST_WALL, west ? WallSide.LOW : WallSide.NONE)
                .setValue(UP, !straight || above.getBlock() instanceof WallBlock);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }
}
