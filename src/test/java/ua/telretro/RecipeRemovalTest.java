package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

import org.junit.jupiter.api.Test;

import ua.telretro.changer.RecipeToDelete;

/**
 * Fabric test config: stone and snowball disabled; disabled_recipe.json names stick, /minecraft:red.../ and two bad
 * entries; autodelete on.
 */
class RecipeRemovalTest extends GameTest {
    @Test
    void serverLoadsOnlyTheRecipesNotRemoved() {
        // stick by exact id, redstone by regex, snowball by a disabled item's id, stone_from_cobblestone (result
        // stone) by autodelete.
        RecipeManager manager = server.getRecipeManager();
        assertEquals(List.of("minecraft:chest", "minecraft:oak_planks"), manager.getRecipes().stream().map(h -> h.id().toString()).sorted().toList());
        // The snowball recipe's result is a snowball too, so its removal by id is checked on its own.
        assertTrue(RecipeToDelete.contains(ResourceLocation.withDefaultNamespace("snowball")));
        String log = log(() -> RecipeManager.reload(manager));
        assertTrue(log.contains("Loaded 2 recipes"), log);
    }

    @Test
    void badEntriesAreLoggedAndDroppedTheRestStillMatch() {
        String log = log(() -> {
            RecipeToDelete.RecipeIdMatcher matcher = new RecipeToDelete.RecipeIdMatcher(List.of("Bad Id!", "/[unclosed/", "minecraft:stick", "/minecraft:red.*/"));
            assertTrue(matcher.matches(ResourceLocation.withDefaultNamespace("stick")));
            assertTrue(matcher.matches(ResourceLocation.withDefaultNamespace("redstone_block")));
            assertFalse(matcher.matches(ResourceLocation.withDefaultNamespace("oak_planks")));
        });
        assertTrue(log.contains("Bad recipe id 'Bad Id!'"), log);
        assertTrue(log.contains("Bad recipe pattern '/[unclosed/'"), log);
    }

    private static String log(Runnable run) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            run.run();
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }
}
