/*
 * Mixin invoker that exposes ComposterBlock's static add method, which registers an item with a
 * compost chance.
 */
package ua.telretro.mixin.base;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.ComposterBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ComposterBlock.class)
public interface CompostablesAccessor {
	@Invoker("add")
	static void add(float chance, ItemLike itemLike) {
		// Mixin replaces this body at runtime, so the error is thrown only if the invoker is not
		// applied.
		throw new AssertionError();
	}
}
