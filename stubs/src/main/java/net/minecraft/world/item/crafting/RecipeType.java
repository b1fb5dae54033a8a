// Stand-in for Minecraft's RecipeType.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<ShapelessRecipe> CRAFTING = register("crafting");
    RecipeType<SmeltingRecipe> SMELTING = register("smelting");

    static <T extends Recipe<?>> RecipeType<T> register(String id) {
        // Nothing is registered here, unlike Minecraft.
        return new RecipeType<>() {
            @Override
            public String toString() {
                return id;
            }
        };
    }
}
