// Stand-in for Minecraft's ShapelessRecipe: ingredients in any order make the result.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

public record ShapelessRecipe(List<Ingredient> ingredients, ItemStack result) implements Recipe<List<ItemStack>> {
    /**
     * Unlike Minecraft, an empty or over-nine ingredient list parses here, and group and category
     * are not read.
     */
    public static final MapCodec<ShapelessRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(ShapelessRecipe::ingredients),
            ItemStack.CODEC.fieldOf("result").forGetter(ShapelessRecipe::result)
    ).apply(i, ShapelessRecipe::new));

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.CRAFTING;
    }
}
