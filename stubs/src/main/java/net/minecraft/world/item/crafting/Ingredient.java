// Stand-in for Minecraft's Ingredient (one item only): {"item": "minecraft:x"}, its stacks built on first use.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class Ingredient {
    public static final Codec<Ingredient> CODEC = BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").xmap(Ingredient::new, i -> i.item).codec();
    private final Item item;
    @Nullable
    private ItemStack[] itemStacks;

    private Ingredient(Item item) {
        this.item = item;
    }

    public ItemStack[] getItems() {
        if (itemStacks == null) itemStacks = new ItemStack[] {new ItemStack(item)};
        return itemStacks;
    }
}
