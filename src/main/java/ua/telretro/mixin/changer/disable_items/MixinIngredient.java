/*
 * Makes empty entries in an ingredient's item list show as barrier stacks. These include stacks
 * emptied by the disable-items ItemStack mixin, so such a slot shows a barrier instead of nothing.
 */
package ua.telretro.mixin.changer.disable_items;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Ingredient.class)
public class MixinIngredient {
    @Shadow @Nullable private ItemStack[] itemStacks;
    /**
     * Per-instance flag, so the substitution runs only on the first getItems call for each
     * Ingredient.
     */
    @Unique private boolean znt$first = true;

    @Inject(method = "getItems", at = @At("RETURN"), cancellable = true)
    public void getItems(CallbackInfoReturnable<ItemStack[]> cir) {
        if (znt$first) {
            final ItemStack[] originalItemStacks = cir.getReturnValue();
            for (int i = 0; i < originalItemStacks.length; i++) {
                // The returned array is patched in place, so [stone, empty] becomes [stone,
                // barrier].
                if (originalItemStacks[i].isEmpty()) {
                    originalItemStacks[i] = Items.BARRIER.getDefaultInstance();
                }
            }
            znt$first = false;
            // The patched array is written back to the shadowed cache field so that field matches
            // what this call returned.
            itemStacks = originalItemStacks;
            cir.setReturnValue(itemStacks);
        }
    }
}
