// Stand-in for NeoForge's EventHooks: how NeoForge builds a creative tab's contents.
package net.neoforged.neoforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackLinkedSet;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.util.InsertableLinkedOpenCustomHashSet;

public class EventHooks {
    /** The generator's entries, then the event's listeners' changes, reach the output one tab at a time. */
    public static void onCreativeModeTabBuildContents(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.DisplayItemsGenerator originalGenerator,
                                                      CreativeModeTab.ItemDisplayParameters params, CreativeModeTab.Output output) {
        InsertableLinkedOpenCustomHashSet<ItemStack> parentEntries = new InsertableLinkedOpenCustomHashSet<>(ItemStackLinkedSet.TYPE_AND_TAG);
        InsertableLinkedOpenCustomHashSet<ItemStack> searchEntries = new InsertableLinkedOpenCustomHashSet<>(ItemStackLinkedSet.TYPE_AND_TAG);
        originalGenerator.accept(params, (stack, vis) -> {
            if (stack.getCount() != 1) throw new IllegalArgumentException("The stack count must be 1");
            if (vis != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) parentEntries.add(stack);
            if (vis != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) searchEntries.add(stack);
        });
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(tab, tabKey, params, parentEntries, searchEntries));
        for (ItemStack entry : parentEntries) output.accept(entry, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
        for (ItemStack entry : searchEntries) output.accept(entry, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
    }
}
