/*
 * Strips disabled enchantments from the map passed to the ItemEnchantments constructor once
 * construction finishes.
 */
package ua.telretro.mixin.changer.enchantments;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.telretro.changer.DisabledEnchantments;

@Mixin(ItemEnchantments.class)
public class MixinItemEnchantments {
    @Inject(method = "<init>", at = @At("RETURN"))
    public void init(Object2IntOpenHashMap<Holder<Enchantment>> enchantments, boolean showInTooltip, CallbackInfo ci) {
        // Removing through keySet drops each key together with its level.
        enchantments.keySet().removeIf(DisabledEnchantments::isDisabled);
    }
}
