package ua.telretro.mixin.changer.block_entity_render_disabler;

import java.util.Map;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlockEntityRenderers.class)
public interface BlockEntityRenderersAccessor {
	/**
	 * The client's renderer providers keyed by block entity type; removing a key leaves that type
	 * without a renderer.
	 */
	@Accessor("PROVIDERS")
	static Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> znt$getRegisteredRenderers() {
		throw new AssertionError();
	}
}
