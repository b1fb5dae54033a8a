/*
 * Holds the data-configured disabled items as a singleton built by load, together with their
 * registry ids as strings. The static isDisabled overloads query either form and return false
 * until load has run. The first query rebuilds the id set once from the items. The recipe check
 * decides whether a recipe survives when automatic deletion is on.
 */
package ua.telretro.changer;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.ItemLike;

import ua.telretro.changer.data_config.DataLoader;
import ua.telretro.mixin.ZNTPlugin;

public class DisableItem {
    private final Set<ItemLike> disabledItems = new HashSet<>();
    /**
     * Ids are in "namespace:path" form, e.g. an item keyed minecraft:stick becomes
     * "minecraft:stick". The constructor replaces the empty placeholder with a mutable HashSet, so
     * the clear call in initialize works on it.
     */
    private Set<String> disabledItemId = Set.of();
    private boolean initialized = false;
    private static DisableItem instance;

    private DisableItem(){
        DataLoader.addAllDisabledItems(disabledItems);
        disabledItemId = copyId();
    }

    private void initialize() {
        if(this.initialized) return;
        disabledItemId.clear();
        disabledItemId = copyId();
        this.initialized = true;
    }

    public static DisableItem getInstance() {
        return instance;
    }

    public static void load() {
        instance = new DisableItem();
    }

    public Iterator<ItemLike> getIterator(){
        return disabledItems.iterator();
    }

    public static boolean isDisabled(ItemLike itemLike){
        DisableItem instance = getInstance();
        if(instance == null) return false;
        if(!instance.initialized) instance.initialize();
        return instance.disabledItems.contains(itemLike);
    }

    /**
     * Matches by the location's toString form, so it must equal an entry produced by copyId.
     */
    public static boolean isDisabled(ResourceLocation resourceLocation) {
        return DisableItem.isDisabled(resourceLocation.toString());
    }

    public static boolean isDisabled(String id){
        DisableItem instance = getInstance();
        if(instance == null) return false;
        if(!instance.initialized) instance.initialize();
        return instance.disabledItemId.contains(id);
    }

    /**
     * With autodelete off, every recipe is kept here. Otherwise only recipes whose result item is
     * non-empty are kept.
     */
    public static boolean recipeNotContainsDeletedItems(HolderLookup.Provider provider, Recipe<?> recipe) {
        if(!ZNTPlugin.config.autodelete()) return true;
        return !recipe.getResultItem(provider).isEmpty();
    }

    //utils
    private Set<String> copyId() {
        Set<String> set = new HashSet<>();
        this.disabledItems.forEach(item -> set.add(BuiltInRegistries.ITEM.getKey((Item) item).toString()));
        return set;
    }
}
