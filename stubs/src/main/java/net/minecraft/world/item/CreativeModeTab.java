// Stand-in for Minecraft's CreativeModeTab: builds its contents from its generator (through NeoForge's EventHooks
// while NeoForge runs).
package net.minecraft.world.item;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.event.EventHooks;

import standin.StandInLoader;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItemsGenerator;
    private Collection<ItemStack> displayItems = ItemStackLinkedSet.createTypeAndComponentsSet();
    private Set<ItemStack> displayItemsSearchTab = ItemStackLinkedSet.createTypeAndComponentsSet();

    public CreativeModeTab(DisplayItemsGenerator displayItemsGenerator) {
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public void buildContents(ItemDisplayParameters parameters) {
        ItemDisplayBuilder builder = new ItemDisplayBuilder();
        if (StandInLoader.current().isNeoForge()) {
            EventHooks.onCreativeModeTabBuildContents(this, BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(this).orElseThrow(),
                    displayItemsGenerator, parameters, builder);
        } else {
            displayItemsGenerator.accept(parameters, builder);
        }
        displayItems = builder.tabContents;
        displayItemsSearchTab = builder.searchTabContents;
    }

    public Collection<ItemStack> getDisplayItems() {
        return displayItems;
    }

    public Collection<ItemStack> getSearchTabDisplayItems() {
        return displayItemsSearchTab;
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility tabVisibility);

        default void accept(ItemStack stack) {
            accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
    }

    public static class ItemDisplayBuilder implements Output {
        public final Collection<ItemStack> tabContents = ItemStackLinkedSet.createTypeAndComponentsSet();
        public final Set<ItemStack> searchTabContents = ItemStackLinkedSet.createTypeAndComponentsSet();

        @Override
        public void accept(ItemStack stack, TabVisibility tabVisibility) {
            // Unlike Minecraft's builder, this one takes no feature flags, so it never skips items
            // of disabled features, and a stack already in the tab is silently dropped by the set
            // instead of throwing IllegalStateException.
            if (stack.getCount() != 1) throw new IllegalArgumentException("The stack count must be 1");
            if (tabVisibility != TabVisibility.SEARCH_TAB_ONLY) tabContents.add(stack);
            if (tabVisibility != TabVisibility.PARENT_TAB_ONLY) searchTabContents.add(stack);
        }
    }
}
