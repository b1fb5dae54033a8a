// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: posted on the mod bus so mods can add a tab's entries.
package net.neoforged.neoforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.InsertableLinkedOpenCustomHashSet;

public final class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final InsertableLinkedOpenCustomHashSet<ItemStack> parentEntries;
    private final InsertableLinkedOpenCustomHashSet<ItemStack> searchEntries;

    /**
     * The tab and parameters are dropped, so the getTab and getParameters that NeoForge's event
     * offers are absent.
     */
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.ItemDisplayParameters parameters,
                                             InsertableLinkedOpenCustomHashSet<ItemStack> parentEntries, InsertableLinkedOpenCustomHashSet<ItemStack> searchEntries) {
        this.tabKey = tabKey;
        this.parentEntries = parentEntries;
        this.searchEntries = searchEntries;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public InsertableLinkedOpenCustomHashSet<ItemStack> getParentEntries() {
        return parentEntries;
    }

    public InsertableLinkedOpenCustomHashSet<ItemStack> getSearchEntries() {
        return searchEntries;
    }

    @Override
    public void accept(ItemStack newEntry, CreativeModeTab.TabVisibility visibility) {
        // A repeated stack is silently skipped by the sets, while NeoForge throws an
        // IllegalStateException for it.
        assertStackCount(newEntry);
        if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) parentEntries.add(newEntry);
        if (visibility != CreativeModeTab.TabVisibility.PARENT_TAB_ONLY) searchEntries.add(newEntry);
    }

    private static void assertStackCount(ItemStack newEntry) {
        if (newEntry.getCount() != 1) throw new IllegalArgumentException("The stack count must be 1 for " + newEntry);
    }
}
