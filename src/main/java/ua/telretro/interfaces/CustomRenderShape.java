/*
 * Lets callers ask a block for a render shape that may be overridden.
 */
package ua.telretro.interfaces;

import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public interface CustomRenderShape {
	RenderShape znt$getCustomRenderShape(BlockState state);
}
