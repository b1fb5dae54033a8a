/*
 * Fills a brewing builder from the potion recipe data. When no data was loaded, it records the
 * vanilla mixes into a default builder, saves them to the configured file and uses that result.
 * The three potion containers and the gunpowder and dragon breath container recipes are always
 * added. Each configured mix is then resolved against the registries and skipped with a warning if
 * a potion is unknown or its ingredient is disabled.
 */
package ua.telretro.changer;

import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;

import org.slf4j.Logger;

import ua.telretro.changer.data_config.DataLoader;
import ua.telretro.changer.data_config.potions.PotionRecipeRegister;

public class RegisterPotionRecipes {
    private static final Logger LOGGER = LogUtils.getLogger();

    public static void register(PotionBrewing.Builder builder) {
        PotionRecipeRegister.PotionRecipes potionRecipes = DataLoader.getInstance().POTION_RECIPES;

        if(potionRecipes == null) {
            // The default builder captures what addVanillaMixes registers, giving data that is
            // both saved and used for this run.
            PotionRecipeRegister.DefaultVanillaBuilder defaultBuilder = new PotionRecipeRegister.DefaultVanillaBuilder(null);
            PotionBrewing.addVanillaMixes(defaultBuilder);
            PotionRecipeRegister.save(DataLoader.getInstance().potionRecipesFilePath, defaultBuilder.getData());
            potionRecipes = defaultBuilder.getData();
        }

        builder.addContainer(Items.POTION);
        builder.addContainer(Items.SPLASH_POTION);
        builder.addContainer(Items.LINGERING_POTION);
        builder.addContainerRecipe(Items.POTION, Items.GUNPOWDER, Items.SPLASH_POTION);
        builder.addContainerRecipe(Items.SPLASH_POTION, Items.DRAGON_BREATH, Items.LINGERING_POTION);

        // A continue inside a case jumps to the next recipe, so a skipped entry does not stop the
        // loop.
        for(PotionRecipeRegister.PotionRecipe potionRecipe : potionRecipes.recipes) {
            switch (potionRecipe.type()){
                case ADD_MIX -> {
                    // The cast relies on type() agreeing with the record's class.
                    PotionRecipeRegister.AddMix recipe = (PotionRecipeRegister.AddMix) potionRecipe;
                    Optional<Holder.Reference<Potion>> fromPotion = getPotion(recipe.fromPotionID());
                    // The ingredient is resolved before the potion checks, though it is used only
                    // once both potions are found.
                    Item ingredient = getItem(recipe.ingredientItemID());
                    Optional<Holder.Reference<Potion>> toPotion = getPotion(recipe.toPotionID());

                    if (fromPotion.isEmpty()) {
                        LOGGER.warn("Skipping potion recipe {}: unknown potion '{}'", recipe, recipe.fromPotionID());
                        continue;
                    }

                    if (toPotion.isEmpty()) {
                        LOGGER.warn("Skipping potion recipe {}: unknown potion '{}'", recipe, recipe.toPotionID());
                        continue;
                    }

                    // DisableItem returns false until its load has run, so if this registration
                    // happens earlier, no ingredient is filtered.
                    if (DisableItem.isDisabled(ingredient)) {
                        LOGGER.warn("Skipping potion recipe {}: ingredient {} is disabled", recipe, recipe.ingredientItemID());
                        continue;
                    }

                    // E.g. from "awkward", ingredient "minecraft:sugar" and to "swiftness" add a
                    // mix that turns awkward potions into swiftness with sugar.
                    builder.addMix(
                            fromPotion.get(),
                            ingredient,
                            toPotion.get()
                    );
                }
                // A start mix has no source potion, so only the result potion and the ingredient
                // are checked.
                case ADD_START_MIX -> {
                    PotionRecipeRegister.AddStartMix recipe = (PotionRecipeRegister.AddStartMix) potionRecipe;
                    Item ingredient = getItem(recipe.ingredientItemID());
                    Optional<Holder.Reference<Potion>> toPotion = getPotion(recipe.toPotionID());

                    if (toPotion.isEmpty()) {
                        LOGGER.warn("Skipping potion recipe {}: unknown potion '{}'", recipe, recipe.toPotionID());
                        continue;
                    }

                    if (DisableItem.isDisabled(ingredient)) {
                        LOGGER.warn("Skipping potion recipe {}: ingredient {} is disabled", recipe, recipe.ingredientItemID());
                        continue;
                    }

                    builder.addStartMix(
                            ingredient,
                            toPotion.get()
                    );
                }
            }
        }
    }

    private static Optional<Holder.Reference<Potion>> getPotion(String potionID){
        // An id without a colon falls back to the minecraft namespace, e.g. "awkward" resolves to
        // "minecraft:awkward". An id that is not valid counts as an unknown potion.
        return Optional.ofNullable(ResourceLocation.tryParse(potionID)).flatMap(BuiltInRegistries.POTION::getHolder);
    }

    private static Item getItem(String itemID){
        // Ids use the same form as potion ids. Unknown and invalid item ids are not checked here.
        return BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(itemID));
    }
}
