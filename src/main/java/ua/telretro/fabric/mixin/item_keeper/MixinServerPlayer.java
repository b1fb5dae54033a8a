/*
 * Runs after the player-copy method finishes and copies stacks tagged KEEP_AFTER_DEATH from the
 * old player's inventory into matching slot indexes of this player's inventory, so those items
 * carry over.
 */
package ua.telretro.fabric.mixin.item_keeper;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.telretro.server.ZNTags;

@Mixin(class_3222.class)
public abstract class MixinServerPlayer extends class_1657 {
    public MixinServerPlayer() {
        // The mixin is merged into class_3222, so this constructor only lets the class compile
        // against class_1657 and is not run.
        super(null, null, 0, null);
    }

    // Carries tagged stacks over into the new player's empty slots
    @Inject(method = "method_14203", at = @At("TAIL"))
    public void restoreFrom(class_3222 serverPlayer, boolean fullRestore, CallbackInfo ci) {
        // Copying happens when fullRestore is false, or when rule field_19389 is off and the old
        // player's method_7325() is false.
        if (!fullRestore || (!method_37908().method_8450().method_8355(class_1928.field_19389) && !serverPlayer.method_7325())) {
            class_1661 oldInventory = serverPlayer.method_31548();
            class_1661 inventory = this.method_31548();
            for (int i = 0; i < oldInventory.method_5439(); i++) {
                class_1799 itemStack = oldInventory.method_5438(i);
                if (itemStack.method_31573(ZNTags.KEEP_AFTER_DEATH)) {
                    // Only empty slots are filled, so nothing already placed by the original
                    // method is overwritten.
                    if (inventory.method_5438(i).method_7960()) {
                        inventory.method_5447(i, itemStack);
                    }
                }
            }
        }
    }
}
