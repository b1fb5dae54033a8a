/*
 * At the head of method_45417 in class_1761.class_7703, any stack that method_7960 reports empty
 * is rejected by cancelling the call. Non-empty stacks pass through untouched.
 */
package ua.telretro.fabric.mixin.disable_items;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1761.class_7703.class)
public class MixinDisplayItemsGenerator {

    @Inject(method = "method_45417", at = @At("HEAD"), cancellable = true)
    public void accept(class_1799 itemStack, class_1761.class_7705 tabVisibility, CallbackInfo ci) {
        if (itemStack.method_7960()) {
            ci.cancel();
        }
    }
}
