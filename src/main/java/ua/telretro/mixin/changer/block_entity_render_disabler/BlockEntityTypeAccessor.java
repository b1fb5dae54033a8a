/*
 * Mixin accessor exposing BlockEntityType's validBlocks set, the blocks that this block entity
 * type is tied to.
 */
package ua.telretro.mixin.changer.block_entity_render_disabler;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlockEntityType.class)
public interface BlockEntityTypeAccessor {
	@Accessor("validBlocks")
	Set<Block> znt$getValidBlocks();
}
