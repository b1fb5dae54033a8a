/*
 * Filters empty item stacks out of the creative tab display builder, so only non-empty stacks
 * reach the builder's own accept logic.
 */
package ua.telretro.neoforge.mixin.disable_items;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * {@link CreativeModeTab.ItemDisplayBuilder#accept(ItemStack, CreativeModeTab.TabVisibility)}
 * Empty stacks are dropped instead of being added to the creative tab.
 */
@Mixin(CreativeModeTab.ItemDisplayBuilder.class)
public class MixinDisplayItemsGenerator {

    /**
     * Runs at HEAD, before any of the builder's own handling of the stack.
     */
    @Inject(method = "accept", at = @At(value = "HEAD"), cancellable = true)
    public void accept(ItemStack stack, final CreativeModeTab.TabVisibility visibility, CallbackInfo ci) {
        // Only empty stacks are cancelled; a non-empty stack falls through to the original method
        // unchanged.
        if (stack.isEmpty()) ci.cancel();
    }

}
