/*
 * Gives every block behaviour a render shape that turns into MODEL when DisableBlockEntityRender
 * reports the block as disabled, and otherwise stays the block's normal render shape.
 */
package ua.telretro.mixin.changer.block_entity_render_disabler;

import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import ua.telretro.changer.DisableBlockEntityRender;
import ua.telretro.interfaces.CustomRenderShape;

@Mixin(BlockBehaviour.class)
public abstract class MixinBlockBehaviour implements CustomRenderShape {
	@Unique
	private boolean znt$shapeInitialized = false;
	@Unique
	private boolean znt$renderShapeOverride = false;

	@Shadow
	protected abstract RenderShape getRenderShape(BlockState state);

	@Override
	@Unique
	public RenderShape znt$getCustomRenderShape(BlockState state) {
		// The flags are set only when the block is found disabled, and from then on the override
		// stays for that behaviour instance. For blocks that are not disabled,
		// DisableBlockEntityRender is asked again on each call.
		if (
			!znt$shapeInitialized &&
				DisableBlockEntityRender.isDisabled(state.getBlock())
		) {
			// render as a plain model instead of the block entity renderer
			znt$renderShapeOverride = true;
			// mark as init
			znt$shapeInitialized = true;
		}
		return znt$renderShapeOverride ? RenderShape.MODEL : this.getRenderShape(state);
	}
}
