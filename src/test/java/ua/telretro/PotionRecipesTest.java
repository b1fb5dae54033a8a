/*
 * Tests the potion recipe file read by DataLoader. The first start writes the vanilla mixes into
 * it, and after that its entries alone define the brewing mixes. brew swaps in a given file,
 * builds a new loader and brewing while capturing System.err, then restores the file and the
 * loader. Each case therefore starts from the written file.
 */
package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;

import org.junit.jupiter.api.Test;

import ua.telretro.changer.data_config.DataLoader;

/**
 * potion_recipes.json: written from the vanilla mixes at the first start, then the only mixes.
 */
class PotionRecipesTest extends GameTest {
    /**
     * One valid add_mix entry (awkward plus sugar gives swiftness), used as the known-good entry
     * in both tests.
     */
    private static final String SUGAR_MIX = "{\"type\": \"add_mix\", \"fromPotionID\": \"minecraft:awkward\", \"ingredientItemID\": \"minecraft:sugar\", \"toPotionID\": \"minecraft:swiftness\"}";

    @Test
    void vanillaMixesAreWrittenThenAnEditedFileIsTheOnlyMixes() throws IOException {
        String written = Files.readString(DataLoader.getInstance().potionRecipesFilePath);
        assertTrue(written.contains("\"type\": \"add_start_mix\"") && written.contains("\"ingredientItemID\": \"minecraft:nether_wart\""), written);
        // The server built its brewing from the written file, so the start mix of water plus
        // nether wart still gives awkward.
        assertSame(Potions.AWKWARD.value(), server.potionBrewing().mix(Potions.WATER, Items.NETHER_WART).value());

        PotionBrewing brewing = brew("{\"recipes\": [" + SUGAR_MIX + "]}", new ByteArrayOutputStream());
        assertSame(Potions.SWIFTNESS.value(), brewing.mix(Potions.AWKWARD, Items.SUGAR).value());
        // The nether wart mix is gone because the edited file lists only the sugar mix.
        assertNull(brewing.mix(Potions.WATER, Items.NETHER_WART));
        // Container mixes such as gunpowder turning a potion into a splash potion are not in the
        // file and still work.
        assertSame(Items.SPLASH_POTION, brewing.mixContainer(Items.POTION, Items.GUNPOWDER));
    }

    @Test
    void badEntriesAreSkippedAnUnknownTypeLeavesNoMixes() throws IOException {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PotionBrewing brewing = brew("{\"recipes\": [{\"type\": \"add_mix\", \"fromPotionID\": \"minecraft:nope\", \"ingredientItemID\": \"minecraft:sugar\", "
                + "\"toPotionID\": \"minecraft:thick\"}, {\"type\": \"add_start_mix\", \"ingredientItemID\": \"minecraft:snowball\", \"toPotionID\": \"minecraft:thick\"}, "
                + "{\"type\": \"add_mix\", \"fromPotionID\": \"minecraft:Awkward\", \"ingredientItemID\": \"minecraft:Sugar\", \"toPotionID\": \"minecraft:thick\"}, "
                + SUGAR_MIX + "]}", log);
        // Each bad entry is logged and skipped: an unknown source potion, a mixed-case id that
        // does not match, and an ingredient reported as disabled.
        assertTrue(log.toString().contains("unknown potion 'minecraft:nope'"), log.toString());
        assertTrue(log.toString().contains("unknown potion 'minecraft:Awkward'"), log.toString());
        assertTrue(log.toString().contains("ingredient minecraft:snowball is disabled"), log.toString());
        assertNull(brewing.mix(Potions.AWKWARD, Items.SNOWBALL));
        // Skipped entries do not stop the valid sugar mix listed after them.
        assertSame(Potions.SWIFTNESS.value(), brewing.mix(Potions.AWKWARD, Items.SUGAR).value());

        // One entry of an unknown type makes the file yield no mixes, not even the valid sugar one
        // after it.
        brewing = brew("{\"recipes\": [{\"type\": \"add_nothing\"}, " + SUGAR_MIX + "]}", log);
        assertNull(brewing.mix(Potions.AWKWARD, Items.SUGAR));
    }

    /** Brews from the given file as a server start does, logging into log; then puts the file back. */
    private static PotionBrewing brew(String json, ByteArrayOutputStream log) throws IOException {
        Path file = DataLoader.getInstance().potionRecipesFilePath;
        String old = Files.readString(file);
        PrintStream err = System.err;
        // The new file must be in place before new DataLoader() runs below.
        Files.writeString(file, json);
        try {
            // Autoflush, so every message reaches log before the stream is swapped back.
            System.setErr(new PrintStream(log, true));
            new DataLoader();
            // Rebuilds the mixes as a server start would, with an empty feature flag set.
            return PotionBrewing.bootstrap(FeatureFlagSet.of());
        } finally {
            System.setErr(err);
            // Restoring the file and building a loader again gives the next test the written
            // vanilla file.
            Files.writeString(file, old);
            new DataLoader();
        }
    }
}
