/*
 * Replaces two item generators of class_7706 with versions that skip enchantment entries for which
 * DisabledEnchantments.isNotDisabled returns false. Each handler streams the lookup's references
 * and builds a class_1772 stack per chosen level through method_7808. It passes each stack to
 * output with the given visibility and then cancels the original method.
 */
package ua.telretro.fabric.mixin.enchantments;

import java.util.stream.IntStream;

import net.minecraft.class_1761;
import net.minecraft.class_1772;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_7225;
import net.minecraft.class_7706;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.telretro.changer.DisabledEnchantments;

@Mixin(class_7706.class)
public class MixinCreativeModeTabs {
    @Inject(method = "method_45428", at = @At("HEAD"), cancellable = true)
    private static void generateEnchantmentBookTypesOnlyMaxLevel(class_1761.class_7704 output, class_7225<class_1887> holderLookup, class_1761.class_7705 tabVisibility, CallbackInfo ci) {
        holderLookup.method_42017().filter(DisabledEnchantments::isNotDisabled).map((reference) -> {
            return class_1772.method_7808(new class_1889(reference, reference.comp_349().method_8183()));
        }).forEach((itemStack) -> {
            output.method_45417(itemStack, tabVisibility);
        });
        // Cancelling at HEAD stops the original body, so the unfiltered generator never adds its
        // own entries as well.
        ci.cancel();
    }

    @Inject(method = "method_45430", at = @At("HEAD"), cancellable = true)
    private static void generateEnchantmentBookTypesAllLevels(class_1761.class_7704 output, class_7225<class_1887> holderLookup, class_1761.class_7705 tabVisibility, CallbackInfo ci) {
        holderLookup.method_42017().filter(DisabledEnchantments::isNotDisabled).flatMap((reference) -> {
            // Levels run inclusively from method_8187() to method_8183(): for 1 and 3 that gives
            // 1, 2, 3, so three stacks; if the first exceeds the second the range is empty and
            // nothing is added.
            return IntStream.rangeClosed(reference.comp_349().method_8187(), reference.comp_349().method_8183()).mapToObj((i) -> {
                return class_1772.method_7808(new class_1889(reference, i));
            });
        }).forEach((itemStack) -> {
            output.method_45417(itemStack, tabVisibility);
        });
        ci.cancel();
    }
}
