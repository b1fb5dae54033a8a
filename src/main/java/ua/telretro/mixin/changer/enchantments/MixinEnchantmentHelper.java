/*
 * Removes disabled enchantments from the list of enchantments an item can roll at a given level.
 */
package ua.telretro.mixin.changer.enchantments;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.changer.DisabledEnchantments;

@Mixin(EnchantmentHelper.class)
public class MixinEnchantmentHelper {
    @Inject(method = "getAvailableEnchantmentResults", at = @At("RETURN"))
    private static void filterResults(int level, ItemStack stack, Stream<Holder<Enchantment>> possibleEnchantments, CallbackInfoReturnable<List<EnchantmentInstance>> cir) {
        // Filters the returned list in place, so the caller receives it without any entry whose
        // enchantment DisabledEnchantments reports.
        cir.getReturnValue().removeIf(ench -> DisabledEnchantments.isDisabled(ench.enchantment));
    }
}
