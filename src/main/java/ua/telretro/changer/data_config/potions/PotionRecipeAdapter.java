/*
 * Gson adapter that turns potion recipes into JSON and back. Writing goes straight to the record's
 * own class. Reading first looks at the "type" field and then passes the whole object to Gson as
 * either AddMix or AddStartMix. Records that lack a type, or whose type matches no enum name, stop
 * the parse with a JsonParseException.
 */
package ua.telretro.changer.data_config.potions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PotionRecipeAdapter implements
        JsonSerializer<PotionRecipeRegister.PotionRecipe>,
        JsonDeserializer<PotionRecipeRegister.PotionRecipe> {

    @Override
    public JsonElement serialize(PotionRecipeRegister.PotionRecipe src, Type typeOfSrc, JsonSerializationContext ctx) {
        // The concrete record class is passed here, not the PotionRecipe interface. The adapter is
        // registered only for the interface, so Gson serializes the record itself instead of
        // calling back into this method.
        return ctx.serialize(src, src.getClass());
    }

    @Override
    public PotionRecipeRegister.PotionRecipe deserialize(JsonElement json, Type typeOfT,
                                                         JsonDeserializationContext ctx) throws JsonParseException {
        JsonObject obj = json.getAsJsonObject();
        if (!obj.has("type")) {
            throw new JsonParseException("Potion recipe is missing the 'type' field: " + obj);
        }

        PotionRecipeRegister.RecipeType type = ctx.deserialize(obj.get("type"), PotionRecipeRegister.RecipeType.class);
        // Gson gives null when the value matches no @SerializedName of RecipeType, for example
        // "type": "brew". That case is reported as an unknown type instead of failing later in the
        // switch.
        if (type == null) {
            throw new JsonParseException("Unknown recipe type: " + obj.get("type"));
        }

        // The switch expression has no default, so adding a RecipeType constant without a case
        // here will not compile.
        return switch (type) {
            case ADD_MIX -> ctx.deserialize(obj, PotionRecipeRegister.AddMix.class);
            case ADD_START_MIX -> ctx.deserialize(obj, PotionRecipeRegister.AddStartMix.class);
        };
    }
}
