/*
 * Replaces the two vanilla generators of enchanted books for creative tabs. Both list every
 * enchantment in the lookup and drop those that DisabledEnchantments.isNotDisabled rejects. They
 * then build books and pass each one to the tab output with the caller's visibility. The original
 * methods are cancelled, so disabled enchantments never get a book.
 */
package ua.telretro.neoforge.mixin.enchantments;

import java.util.stream.IntStream;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.telretro.changer.DisabledEnchantments;

/**
 * {@link CreativeModeTabs#generateEnchantmentBookTypesOnlyMaxLevel(CreativeModeTab.Output, HolderLookup, CreativeModeTab.TabVisibility)}
 * {@link CreativeModeTabs#generateEnchantmentBookTypesAllLevels(CreativeModeTab.Output, HolderLookup, CreativeModeTab.TabVisibility)}
 * Enchanted books are generated only for enchantments that are not disabled.
 */
@Mixin(value = CreativeModeTabs.class)
public class MixinCreativeModeTabs {
    /**
     * Cancellable at HEAD, so this body fully takes the place of the vanilla max-level generator.
     */
    @Inject(method = "generateEnchantmentBookTypesOnlyMaxLevel", at = @At("HEAD"), cancellable = true)
    private static void generateEnchantmentBookTypesOnlyMaxLevel(CreativeModeTab.Output tabOutput, HolderLookup<Enchantment> enchantments, CreativeModeTab.TabVisibility visibility, CallbackInfo ci) {
        // The result is one book per allowed enchantment at its maximum level; an enchantment with
        // max level 5 gives a single level-5 book.
        enchantments.listElements().filter(DisabledEnchantments::isNotDisabled).map(
                (enchantmentEntry) -> EnchantedBookItem.createForEnchantment(new EnchantmentInstance(enchantmentEntry, enchantmentEntry.value().getMaxLevel()))).forEach((itemStack) -> tabOutput.accept(itemStack, visibility));
        ci.cancel();
    }

    @Inject(method = "generateEnchantmentBookTypesAllLevels", at = @At("HEAD"), cancellable = true)
    private static void generateEnchantmentBookTypesAllLevels(CreativeModeTab.Output tabOutput, HolderLookup<Enchantment> enchantments, CreativeModeTab.TabVisibility visibility, CallbackInfo ci) {
        // rangeClosed includes both ends, so an allowed enchantment with min level 1 and max level
        // 3 yields three books, at levels 1, 2 and 3.
        enchantments.listElements().filter(DisabledEnchantments::isNotDisabled).flatMap(
                reference -> IntStream.rangeClosed(reference.value().getMinLevel(), reference.value().getMaxLevel()).mapToObj(level -> EnchantedBookItem.createForEnchantment(new EnchantmentInstance(reference, level)))
        ).forEach(item -> tabOutput.accept(item, visibility));
        // Without the cancel the vanilla method would also run and add books for every
        // enchantment, disabled ones included.
        ci.cancel();
    }

}
