/*
 * Adds the block entity type of the targeted block to the debug screen's system information. An
 * injection just before getSystemInformation calls showOnlyReducedInfo captures that method's
 * local list and hands it to a helper. The helper appends lines only when reduced info is off, the
 * shadowed hit result is a block and a level is loaded. The type comes from
 * DisableBlockEntityRender's block-to-type lookup, not from a block entity in the world.
 */
package ua.telretro.mixin.gui;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import ua.telretro.changer.DisableBlockEntityRender;

@Mixin(DebugScreenOverlay.class)
public class MixinDebugScreenOverlay {
	@Shadow
	@Final
	private Minecraft minecraft;
	@Shadow
	private HitResult block;

	/**
	 * With CAPTURE_FAILSOFT, if the target's locals do not match the four longs and the list in
	 * this signature, the injection is skipped with a warning instead of failing, and no line is
	 * added.
	 */
	@Inject(method = "getSystemInformation",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/Minecraft;showOnlyReducedInfo()Z"),
			locals = LocalCapture.CAPTURE_FAILSOFT)
	protected void addCustomInfo(CallbackInfoReturnable<List<String>> cir, long maxMemory, long totalMemory, long freeMemory, long usedMemory, List<String> list) {
		znt$addBlockEntityTypeInfo(list);
	}

	@Unique
	private void znt$addBlockEntityTypeInfo(List<String> info) {
		// The injection runs before the target reads this flag itself. With reduced info on,
		// nothing is added.
		if (minecraft.showOnlyReducedInfo())
			return;

		// The hit result can also be a miss or an entity. Only a BLOCK result may be cast to
		// BlockHitResult below.
		if (block.getType() == HitResult.Type.BLOCK && minecraft.level != null) {
			BlockPos targetPos = ((BlockHitResult)block).getBlockPos();
			BlockState blockstate = minecraft.level.getBlockState(targetPos);
			BlockEntityType<? extends BlockEntity> type = DisableBlockEntityRender.getBlockEntityType(blockstate.getBlock());
			// A block with no type in the lookup ends the helper without adding anything.
			if (type == null)
				return;

			Holder<BlockEntityType<?>> holder = type.builtInRegistryHolder();
			if (holder == null)
				return;

			// Lines are added only if the holder has a registry key: a blank separator, an
			// underlined header with the coordinates (for example "Targeted BlockEntityType: 10,
			// 64, -3"), and then the registry id.
			holder.unwrapKey().ifPresent((resourceKey) -> {
				info.add("");
				info.add(ChatFormatting.UNDERLINE + "Targeted BlockEntityType: " + targetPos.getX() + ", " + targetPos.getY() + ", " + targetPos.getZ());
				info.add(resourceKey.location().toString());
			});
			return;
		}
	}
}
