/*
 * Cancels method_20705 of class_1863 at its head and rebuilds both recipe collections itself. Each
 * JSON entry whose id is not listed by RecipeToDelete is parsed with registry-aware ops. The
 * parsed recipe is kept only when DisableItem's check passes, and it is then stored both by type
 * and by id. The shadowed fields are assigned directly, because the original body never runs.
 */
package ua.telretro.fabric.mixin.disable_items;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.serialization.JsonOps;

import java.util.Map;

import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_3956;
import net.minecraft.class_6903;
import net.minecraft.class_7225;
import net.minecraft.class_8786;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.telretro.changer.DisableItem;
import ua.telretro.changer.RecipeToDelete;

@Mixin(class_1863.class)
public abstract class DeleteRecipeMixin {
    /**
     * Registry lookup used both to build the parsing ops and to feed DisableItem's check.
     */
    @Shadow
    @Final
    private class_7225.class_7874 field_48848;
    /**
     * Holders grouped by their recipe's method_17716 value; apply replaces this collection as a
     * whole.
     */
    @Shadow
    private Multimap<class_3956<?>, class_8786<?>> field_51481;
    /**
     * Holders keyed by resource id; apply replaces this collection as a whole.
     */
    @Shadow
    private Map<class_2960, class_8786<?>> field_36308;
    @Shadow
    @Final
    private static Logger field_9027;
    @Shadow
    private boolean field_9024;

    // Replaces recipe loading, skipping deleted recipes and recipes that use disabled items
    @Inject(method = "method_20705(Ljava/util/Map;Lnet/minecraft/class_3300;Lnet/minecraft/class_3695;)V", at = @At("HEAD"), cancellable = true)
    protected void apply(Map<class_2960, JsonElement> map, class_3300 resourceManager, class_3695 profilerFiller, CallbackInfo ci) {
        // Cleared here because cancelling the original body skips whatever it would have done with
        // this flag.
        this.field_9024 = false;
        ImmutableMultimap.Builder<class_3956<?>, class_8786<?>> byTypeBuilder = ImmutableMultimap.builder();
        ImmutableMap.Builder<class_2960, class_8786<?>> byNameBuilder = ImmutableMap.builder();
        // Built once from field_48848, so every entry is parsed against the same lookup.
        class_6903<JsonElement> dynamicOps = this.field_48848.method_57093(JsonOps.INSTANCE);

        for (Map.Entry<class_2960, JsonElement> entry : map.entrySet()) {
            class_2960 resourceLocation = entry.getKey();
            // Deleted ids are skipped before parsing, so they produce neither a recipe nor an
            // error log.
            if (!RecipeToDelete.contains(resourceLocation)) {
                try {
                    // getOrThrow turns a codec failure into a JsonParseException, which is caught
                    // below.
                    class_1860<?> recipe = class_1860.field_47319.parse(dynamicOps, entry.getValue()).getOrThrow(JsonParseException::new);
                    // Recipes that fail the disabled-item check are dropped without logging.
                    if (!DisableItem.recipeNotContainsDeletedItems(field_48848, recipe)) {
                        continue;
                    }
                    class_8786<?> recipeHolder = new class_8786<>(resourceLocation, recipe);
                    byTypeBuilder.put(recipe.method_17716(), recipeHolder);
                    // Keys of the input map are unique, so the ImmutableMap builder never sees a
                    // duplicate id here.
                    byNameBuilder.put(resourceLocation, recipeHolder);
                } catch (IllegalArgumentException | JsonParseException runtimeException) {
                    field_9027.error("Parsing error loading recipe {}", resourceLocation, runtimeException);
                }
            }
        }

        // Fields are assigned only after the loop, so readers never see a half-filled collection.
        this.field_51481 = byTypeBuilder.build();
        this.field_36308 = byNameBuilder.build();
        // The count is the number of holders kept after deletion and filtering. For example, 10
        // entries with 2 deleted and 1 filtered out log 7.
        field_9027.info("Loaded {} recipes", this.field_51481.size());
        // Cancelling stops the original body, so the recipes are not loaded a second time.
        ci.cancel();
    }
}
