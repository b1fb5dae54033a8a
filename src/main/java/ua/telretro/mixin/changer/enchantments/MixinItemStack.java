/*
 * Makes enchanting a stack with a disabled enchantment a no-op.
 */
package ua.telretro.mixin.changer.enchantments;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.telretro.changer.DisabledEnchantments;

@Mixin(ItemStack.class)
public class MixinItemStack {
    @Inject(method = "enchant", at = @At("HEAD"), cancellable = true)
    public void enchant(Holder<Enchantment> enchantment, int enchantLevel, CallbackInfo ci) {
        // Cancelling at the head returns before any change, so the stack keeps its existing
        // enchantments.
        if (DisabledEnchantments.isDisabled(enchantment)) {
            ci.cancel();
        }
    }
}
