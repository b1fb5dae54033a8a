/*
 * Hooks the end of ServerPlayer.restoreFrom, which copies state from the old player object to the
 * new one. On qualifying restores it puts items tagged znt:keep_after_death back into their
 * original inventory slots. It only fills slots that the new player has empty.
 */
package ua.telretro.neoforge.mixin.item_keeper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.telretro.server.ZNTags;

@Mixin(ServerPlayer.class)
public abstract class MixinServerPlayer extends Player {

    /**
     * This constructor exists only so the class compiles against Player's constructor; the null
     * and zero arguments are never used at runtime.
     */
    public MixinServerPlayer() {
        super(null, null, 0, null);
    }

    /**
     * Injecting at TAIL means vanilla's own inventory copy, if any, has already happened before
     * this runs.
     */
    @Inject(method = "restoreFrom", at = @At(value = "TAIL"))
    public void restoreFrom(ServerPlayer serverPlayer, boolean fullRestore, CallbackInfo ci) {
        //Copies items tagged KEEP_AFTER_DEATH from the old player into the matching empty slots of the new one
        if (!fullRestore || !level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY) && !serverPlayer.isSpectator()) {
            // && binds tighter than ||. A restore that is not full always passes; a full restore
            // passes only when keepInventory is off and the old player is not a spectator.
            Inventory oldInventory = serverPlayer.getInventory();
            Inventory inventory = this.getInventory();
            for (int slot = 0; slot < oldInventory.getContainerSize(); slot++) {
                ItemStack itemStack = oldInventory.getItem(slot);
                // Requiring the new slot to be empty means items already restored are never
                // overwritten. Slot indices match one to one between the old and new inventory.
                if (itemStack.is(ZNTags.KEEP_AFTER_DEATH) && inventory.getItem(slot).isEmpty()) {
                    inventory.setItem(slot, itemStack);
                }
            }
        }
    }
}
