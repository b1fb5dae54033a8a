/*
 * Stores potion brewing recipes as a JSON file of typed records and captures the game's recipes
 * into that form. DefaultVanillaBuilder stands in for PotionBrewing.Builder. Its mix callbacks
 * record registry ids in a PotionRecipes list and pass nothing to the parent builder. GSON, with
 * PotionRecipeAdapter registered for the sealed PotionRecipe interface, reads and writes that list
 * through loadOrCreate and save.
 */
package ua.telretro.changer.data_config.potions;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;

public class PotionRecipeRegister {
    /**
     * Registering the adapter for PotionRecipe.class is what lets the elements of
     * List<PotionRecipe> be rebuilt as the right record. Without it Gson could not create an
     * interface.
     */
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(PotionRecipe.class, new PotionRecipeAdapter()).create();

    public static PotionRecipes loadOrCreate(Path path) {
        // A missing file gives null. A file that can't be read or parsed gives an empty
        // PotionRecipes. Callers can therefore tell "absent" from "broken or empty", and no file
        // is written here.
        if (!Files.exists(path)) return null;

        try (Reader reader = Files.newBufferedReader(path)) {
            PotionRecipes data = GSON.fromJson(reader, PotionRecipes.class);
            // Gson returns null for an input with no JSON value, such as an empty file, so that
            // case is turned into an empty recipe list.
            return data != null ? data : new PotionRecipes();
        } catch (IOException | JsonParseException e) {
            System.err.println("Failed to read " + path + ": " + e.getMessage());
            return new PotionRecipes();
        }
    }

    public static void save(Path path, PotionRecipes data) {
        try {
            // Missing parent directories are created before the writer opens, so saving into a
            // fresh config folder works.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            System.err.println("Failed to write " + path + ": " + e.getMessage());
        }
    }

    /**
     * The overrides below never call super, so the game-side builder registers none of these
     * recipes. Each call only appends an id-based record to data, in call order.
     */
    public static class DefaultVanillaBuilder extends PotionBrewing.Builder {
        private final PotionRecipes data = new PotionRecipes();

        public DefaultVanillaBuilder(FeatureFlagSet featureFlagSet) {
            super(featureFlagSet);
        }

        @Override
        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
            // ResourceKey<Potion> from -> "minecraft:swiftness"
            String fromID = from.unwrapKey().get().location().toString();
            // Each holder must be a registry reference. A direct holder has no key, and get() on
            // the empty Optional throws.
            String ingredientID = BuiltInRegistries.ITEM.getKey(ingredient).toString();
            String toID = to.unwrapKey().get().location().toString();
            data.recipes.add(
                    new AddMix(RecipeType.ADD_MIX, fromID, ingredientID, toID));

        }

        @Override
        public void addStartMix(Item ingredient, Holder<Potion> to) {
            String ingredientID = BuiltInRegistries.ITEM.getKey(ingredient).toString();
            String toID = to.unwrapKey().get().location().toString();
            data.recipes.add(
                    new AddStartMix(RecipeType.ADD_START_MIX, ingredientID, toID));
        }

        /**
         * Container recipes and containers are dropped, so the captured data holds only the two
         * mix kinds.
         */
        @Override
        public void addContainerRecipe(Item input, Item reagent, Item dest) {
            // Skip container recipes
        }

        @Override
        public void addContainer(Item item) {
            // Skip adding containers (e.g., bottle, splash bottle)
        }

        public PotionRecipes getData() {
            return data;
        }
    }

    /**
     * The lowercase names ("add_mix", "add_start_mix") are the values written to and read from the
     * "type" field.
     */
    public enum RecipeType {
        @SerializedName("add_mix") ADD_MIX,
        @SerializedName("add_start_mix") ADD_START_MIX
    }

    public static class PotionRecipes {
        public List<PotionRecipe> recipes = new ArrayList<>();
    }

    public sealed interface PotionRecipe permits AddMix, AddStartMix {
        RecipeType type();
    }
    /**
     * The record keeps its own type component, so serializing it writes the "type" field that
     * PotionRecipeAdapter needs to read it back.
     */
    public record AddMix(@SerializedName("type") RecipeType type,
                         @SerializedName("fromPotionID") String fromPotionID,
                         @SerializedName("ingredientItemID") String ingredientItemID,
                         @SerializedName("toPotionID") String toPotionID) implements PotionRecipe {
    }
    public record AddStartMix(@SerializedName("type") RecipeType type,
                             @SerializedName("ingredientItemID") String ingredientItemID,
                             @SerializedName("toPotionID") String toPotionID) implements PotionRecipe {
    }
}
