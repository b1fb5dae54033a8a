// Stand-in for Minecraft's SmeltingRecipe: a furnace turns the ingredient into the result.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;

public record SmeltingRecipe(Ingredient ingredient, ItemStack result) implements Recipe<ItemStack> {
    /**
     * Experience, cooking time, group and category are not read, unlike Minecraft's smelting
     * codec.
     */
    public static final MapCodec<SmeltingRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Ingredient.CODEC.fieldOf("ingredient").forGetter(SmeltingRecipe::ingredient),
            ItemStack.CODEC.fieldOf("result").forGetter(SmeltingRecipe::result)
    ).apply(i, SmeltingRecipe::new));

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeType<?> getType() {
        return RecipeType.SMELTING;
    }
}
