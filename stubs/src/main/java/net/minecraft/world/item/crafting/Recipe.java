// Stand-in for Minecraft's Recipe: its result and type, and the JSON codec dispatching on "type".
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** T: the input the recipe reads. */
public interface Recipe<T> {
    Codec<Recipe<?>> CODEC = ResourceLocation.CODEC.dispatch("type",
            recipe -> ResourceLocation.parse(recipe instanceof SmeltingRecipe ? "smelting" : "crafting_shapeless"),
            type -> switch (type.toString()) {
                case "minecraft:crafting_shapeless" -> ShapelessRecipe.CODEC;
                case "minecraft:smelting" -> SmeltingRecipe.CODEC;
                default -> MapCodec.<Recipe<?>>of((ops, map) -> DataResult.error(() -> "Unknown recipe serializer " + type), null);
            });

    ItemStack getResultItem(HolderLookup.Provider registries);

    RecipeType<?> getType();
}
