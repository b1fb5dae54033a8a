package ua.telretro.fabric.mixin.item_keeper;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ua.telretro.server.ZNTags;

@Mixin(class_1661.class)
public class MixinInventory {
    // Stacks tagged to be kept count as empty, so they are not dropped
    @Redirect(method = "method_7388", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7960()Z"))
    public boolean keepTaggedStack(class_1799 itemStack) {
        // Every method_7960 call inside method_7388 goes through here, so each such check treats a
        // tagged stack as empty.
        return (itemStack.method_31573(ZNTags.KEEP_AFTER_DEATH) || itemStack.method_7960());
    }
}
