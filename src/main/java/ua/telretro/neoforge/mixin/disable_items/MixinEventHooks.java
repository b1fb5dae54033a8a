/*
 * Rebuilds how NeoForge fills a creative tab. The tab's generator first writes its entries into
 * two ordered sets, one for the parent tab and one for the search tab. The mod then posts
 * BuildCreativeModeTabContentsEvent so listeners can edit those sets. Finally it writes both sets
 * to the real output and cancels the original hook.
 */
package ua.telretro.neoforge.mixin.disable_items;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackLinkedSet;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.util.InsertableLinkedOpenCustomHashSet;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.EventHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces {@link EventHooks#onCreativeModeTabBuildContents(CreativeModeTab, ResourceKey, CreativeModeTab.DisplayItemsGenerator, CreativeModeTab.ItemDisplayParameters, CreativeModeTab.Output)}:
 * collects the generator's entries, posts {@link BuildCreativeModeTabContentsEvent} and passes every entry to the output.
 */
@Mixin(value = EventHooks.class)
public class MixinEventHooks {
    /**
     * The whole original method is skipped by the cancel at the end, so this body is the complete
     * replacement.
     */
    @Inject(method = "onCreativeModeTabBuildContents", at = @At(value = "HEAD"), cancellable = true)
    private static void onCreativeModeTabBuildContents(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.DisplayItemsGenerator originalGenerator, CreativeModeTab.ItemDisplayParameters params, CreativeModeTab.Output output, CallbackInfo ci) {
        // With the TYPE_AND_TAG strategy, stacks that match in item and tag data are stored once,
        // and insertion order is kept.
        InsertableLinkedOpenCustomHashSet<ItemStack> parentEntries = new InsertableLinkedOpenCustomHashSet<>(ItemStackLinkedSet.TYPE_AND_TAG);
        InsertableLinkedOpenCustomHashSet<ItemStack> searchEntries = new InsertableLinkedOpenCustomHashSet<>(ItemStackLinkedSet.TYPE_AND_TAG);
        // The generator writes to this lambda rather than to the real output, so nothing reaches
        // the tab until after the event.
        originalGenerator.accept(params, (stack, vis) -> {
            // PARENT_AND_SEARCH_TABS passes both tests, so such a stack goes into both sets.
            if (vis == CreativeModeTab.TabVisibility.PARENT_TAB_ONLY || vis == CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)
                parentEntries.add(stack);
            if (vis == CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY || vis == CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)
                searchEntries.add(stack);
        });
        // Listeners receive the same two set objects, so any insertions or removals they make are
        // what the loops below emit.
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(tab, tabKey, params, parentEntries, searchEntries));
        // Each set is emitted with a single-tab visibility. A stack present in both sets is
        // therefore passed twice, once as PARENT_TAB_ONLY and once as SEARCH_TAB_ONLY.
        for (var entry : parentEntries) {
            output.accept(entry, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
        }
        for (var entry : searchEntries) {
            output.accept(entry, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
        }
        // Cancelling prevents the original hook from running the generator and posting the event a
        // second time.
        ci.cancel();
    }
}
