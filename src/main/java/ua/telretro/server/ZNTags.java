/*
 * Declares the mod's item and block tag keys under the znt namespace. Each public constant goes
 * through a typed helper, and every helper funnels into the generic create method, which pairs a
 * registry key with a resource location.
 */
package ua.telretro.server;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ZNTags {
    /**
     * Read by the item keeper mixin to decide which stacks return to the player after respawn.
     */
    public static final TagKey<Item> KEEP_AFTER_DEATH = createItem("keep_after_death");
    public static final TagKey<Block> DISABLE_WATERLOGGING = createBlock("disable_waterlogging");

    private static TagKey<Item> createItem(String name) {
        return create(Registries.ITEM, name);
    }

    private static TagKey<Block> createBlock(String name) {
        return create(Registries.BLOCK, name);
    }

    private static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registryKey, String name) {
        // For example, createItem("keep_after_death") produces a tag key on the item registry with
        // the id znt:keep_after_death.
        return TagKey.create(registryKey, ResourceLocation.fromNamespaceAndPath("znt", name));
    }
}
