/*
 * Lets a block hold water or lava, not only water, by tracking the fluid in the FLUIDLOGGED
 * property next to vanilla WATERLOGGED. Placing a fluid sets both properties and schedules a fluid
 * tick, and picking it up clears both and returns the matching filled bucket. The default methods
 * delegate to static versions that hold the placing logic.
 */
package ua.telretro.interfaces;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ua.telretro.enums.FluidLoggedType;
import ua.telretro.server.ZNTBlockStateProperties;

public interface ISimpleFluidloggedBlock extends SimpleWaterloggedBlock {
	/**
	 * Only the state and the fluid are checked: the block must hold no fluid yet, and the fluid
	 * must be the water or lava source. The player, getter and position are ignored.
	 */
	static boolean canPlaceLiquidStatic(BlockGetter blockGetter, BlockPos blockPos, BlockState blockState, Fluid fluid) {
		return blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED).isEmpty() && (fluid == Fluids.WATER || fluid == Fluids.LAVA);
	}

	default boolean canPlaceLiquid(@Nullable Player player, BlockGetter blockGetter, BlockPos blockPos, BlockState blockState, Fluid fluid) {
		return ISimpleFluidloggedBlock.canPlaceLiquidStatic(blockGetter, blockPos, blockState, fluid);
	}

	static boolean placeLiquidStatic(LevelAccessor levelAccessor, BlockPos blockPos, BlockState blockState, FluidState fluidState) {
		FluidLoggedType fluidLoggedType = blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED);

		if (fluidLoggedType.isEmpty() && FluidLoggedType.isSupportFluidType(fluidState.getType())) {
			// On the client the state is left unchanged, but true is still returned.
			if (!levelAccessor.isClientSide()) {
				// WATERLOGGED is set true for lava as well, keeping it true exactly when
				// FLUIDLOGGED is not EMPTY. UPDATE_ALL updates neighbours and sends the change to
				// clients.
				levelAccessor.setBlock(
					blockPos,
					blockState.setValue(BlockStateProperties.WATERLOGGED, true).setValue(
						ZNTBlockStateProperties.FLUIDLOGGED,
						FluidLoggedType.getTypeFromFluid(fluidState.getType())
					),
					Block.UPDATE_ALL
				);
				// The tick is scheduled for the stored fluid's own type after that fluid's tick
				// delay, so the newly held fluid gets updated.
				levelAccessor.scheduleTick(blockPos, fluidState.getType(), fluidState.getType().getTickDelay(levelAccessor));
			}

			return true;
		}

		return false;
	}

	default boolean placeLiquid(LevelAccessor levelAccessor, BlockPos blockPos, BlockState blockState, FluidState fluidState) {
		return ISimpleFluidloggedBlock.placeLiquidStatic(levelAccessor, blockPos, blockState, fluidState);
	}

	@NotNull
	default ItemStack pickupBlock(@Nullable Player player, LevelAccessor levelAccessor, BlockPos blockPos, BlockState blockState) {
		FluidLoggedType fluidLoggedType = blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED);

		if (fluidLoggedType != FluidLoggedType.EMPTY) {
			levelAccessor.setBlock(
				blockPos,
				blockState.setValue(BlockStateProperties.WATERLOGGED, false).setValue(
					ZNTBlockStateProperties.FLUIDLOGGED,
					FluidLoggedType.EMPTY
				),
				Block.UPDATE_ALL
			);
			// Survival is checked after the fluid is removed, so a block that can no longer stay
			// at its position is broken, and the true flag makes it drop items.
			if (!blockState.canSurvive(levelAccessor, blockPos)) {
				levelAccessor.destroyBlock(blockPos, true);
			}

			// The bucket comes from the type read before the change, so a block holding LAVA gives
			// a lava bucket.
			return fluidLoggedType.getFilledBucket();
		} else {
			return ItemStack.EMPTY;
		}
	}

	default Optional<SoundEvent> getPickupSound(BlockState blockState) {
		// The sound comes from the stored fluid, so water and lava each give their own pickup
		// sound.
		return blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED).getFluid().getPickupSound();
	}
}
