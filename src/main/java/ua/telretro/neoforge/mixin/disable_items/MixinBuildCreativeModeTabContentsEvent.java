/*
 * Turns off the stack count check that NeoForge runs on entries added through
 * BuildCreativeModeTabContentsEvent, so entries of any count can be added to a creative tab.
 */
package ua.telretro.neoforge.mixin.disable_items;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * {@link net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent#assertStackCount(ItemStack)}
 * Skips the stack count check entirely.
 */
@Mixin(BuildCreativeModeTabContentsEvent.class)
public class MixinBuildCreativeModeTabContentsEvent {
    /**
     * The injection sits at HEAD and is cancellable, so the cancel below happens before any of the
     * original body runs.
     */
    @Inject(method = "assertStackCount", at = @At(value = "HEAD"), cancellable = true)
    private static void assertStackCount(ItemStack newEntry, CallbackInfo ci) {
        // Cancelling on every call means the check never runs for any entry, whatever its count.
        ci.cancel();
    }
}
