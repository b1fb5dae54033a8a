/*
 * Decides which recipe ids are removed. Configured entries are loaded when the class initializes.
 * init then adds the ids of disabled items and builds a matcher that accepts exact ids or /regex/
 * entries. contains(ResourceLocation) uses that matcher, while contains(String) checks only the
 * raw entry set, without patterns.
 */
package ua.telretro.changer;

import com.google.common.collect.Sets;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

import org.slf4j.Logger;

import ua.telretro.changer.data_config.DataLoader;

public class RecipeToDelete {
    private static final Set<String> RECIPE_TO_DELETE_ST = Sets.newHashSet();
    /**
     * Starts empty, so ResourceLocation queries before init match nothing.
     */
    private static RecipeIdMatcher MATCHER = new RecipeIdMatcher(List.of());

    static {
        DataLoader.addAllDisabledRecipe(RECIPE_TO_DELETE_ST::add);
    }

    public static void init(){
        addAllDisabledItem();
        MATCHER = new RecipeIdMatcher(RECIPE_TO_DELETE_ST);
    }

    public static boolean contains(ResourceLocation resourceLocation) {
        return MATCHER.matches(resourceLocation);
    }

    public static boolean contains(String id){
        return RECIPE_TO_DELETE_ST.contains(id);
    }

    /**
     * Needs DisableItem.load to have run, since getInstance is dereferenced directly; each item's
     * registry key doubles as a recipe id, e.g. minecraft:stick.
     */
    private static void addAllDisabledItem() {
        Iterator<ItemLike> iterator = DisableItem.getInstance().getIterator();
        while(iterator.hasNext()){
            RECIPE_TO_DELETE_ST.add(BuiltInRegistries.ITEM.getKey((Item) iterator.next()).toString());
        }
    }

    public static final class RecipeIdMatcher {
        private static final Logger LOGGER = LogUtils.getLogger();
        private final Set<ResourceLocation> exact = new HashSet<>();
        private final List<Pattern> patterns = new ArrayList<>();

        public RecipeIdMatcher(Collection<String> entries) {
            for (String raw : entries) {
                String s = raw.trim();
                if (s.isEmpty()) {
                    continue;
                }

                // /regex/
                if (s.length() >= 2 && s.startsWith("/") && s.endsWith("/")) {
                    addPattern(raw, s.substring(1, s.length() - 1));
                    continue;
                }

                // normal id
                ResourceLocation id = ResourceLocation.tryParse(s);
                if (id != null) {
                    exact.add(id);
                    continue;
                }

                // Reached only when the trimmed entry is neither a /regex/ nor a parsable id; it
                // is logged and dropped.
                LOGGER.warn("Bad recipe id '{}'", raw);
            }
        }

        private void addPattern(String raw, String regex) {
            try {
                patterns.add(Pattern.compile(regex));
            } catch (PatternSyntaxException e) {
                // A pattern that does not compile is logged and skipped, and the remaining entries
                // are still processed.
                LOGGER.warn("Bad recipe pattern '{}': {}", raw, e.getMessage());
            }
        }

        public boolean matches(ResourceLocation id) {
            if (exact.contains(id)) {
                return true;
            }

            String full = id.toString();
            for (Pattern p : patterns) {
                // matches requires the whole id to match, so minecraft:.*_planks accepts
                // minecraft:oak_planks but not minecraft:oak_planks_slab.
                if (p.matcher(full).matches()) {
                    return true;
                }
            }
            return false;
        }
    }
}
