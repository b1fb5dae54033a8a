/*
 * Starts the game class as a separate java process in a fresh temporary directory, with a java
 * agent that is given the loader name, and checks both the files the first start writes and how
 * later starts react to edited ones. start builds the classpath from the znt.target system
 * property, waits for exit code 0 and returns the combined output. The test chains several starts
 * in the same directory, so each start sees whatever files the earlier steps wrote or edited.
 */
package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Starts the game as the README does, in an empty directory, once per loader.
 */
class StartupTest {
    @ParameterizedTest
    @ValueSource(strings = {"fabric", "neoforge"})
    void writesDefaultsThenReadsEditedFiles(String loader, @TempDir Path dir) throws Exception {
        String log = start(loader, dir);
        assertTrue(log.contains("Loaded 6 recipes"), log);
        Path znt = dir.resolve("config/znt");
        // The first start must write autodelete true and lavalogged false. The edits below change
        // autodelete only, so the recipe counts follow from that one value.
        JsonObject config = JsonParser.parseString(Files.readString(znt.resolve("config.json"))).getAsJsonObject();
        assertTrue(config.get("autodelete").getAsBoolean());
        assertTrue(!config.get("lavalogged").getAsBoolean());
        for (String file : new String[]{"disabled_items", "disabled_mob_effects", "disabled_biomes", "disabled_enchantments", "disabled_recipe",
                "disabled_entity", "disabled_block_entity_renderer", "potion_recipes", "villager_trades/farmer", "villager_trades/wandering_trader"}) {
            assertTrue(Files.exists(znt.resolve(file + ".json")), file);
        }
        // These three files are written with an "_example" entry rather than left empty.
        for (String file : new String[]{"item_stack_overrides", "block_flammable", "block_commpostables"}) {
            assertTrue(Files.readString(znt.resolve(file + ".json")).contains("\"_example\""), file);
        }

        // Stone disabled: its smelting recipe goes only while autodelete is on, so 6 recipes prove
        // the edited config.json was read; the broken file is logged and the start goes on.
        Files.writeString(znt.resolve("config.json"), "{\"autodelete\": false, \"lavalogged\": false}");
        Files.writeString(znt.resolve("disabled_items.json"), "[\"minecraft:stone\"]");
        // The array has no closing bracket, so this file cannot be parsed. The test then expects
        // the failure in the log and the start to finish anyway.
        Files.writeString(znt.resolve("disabled_mob_effects.json"), "[\"minecraft:poison\"");
        log = start(loader, dir);
        assertTrue(log.contains("Failed to load config file disabled_mob_effects.json"), log);
        assertTrue(log.contains("Loaded 6 recipes"), log);
        // The same edits apply, but with autodelete on, stone's smelting recipe is dropped as
        // well, so the count falls from 6 to 5.
        Files.writeString(znt.resolve("config.json"), "{\"autodelete\": true, \"lavalogged\": false}");
        assertTrue(start(loader, dir).contains("Loaded 5 recipes"));
        // An empty config.json gives the defaults: autodelete on.
        Files.writeString(znt.resolve("config.json"), "");
        assertTrue(start(loader, dir).contains("Loaded 5 recipes"));
    }

    private static String start(String loader, Path dir) throws IOException, InterruptedException {
        String target = System.getProperty("znt.target");
        // The classpath is target/classes plus the listing in classpath.txt, joined with the
        // platform separator. trim drops the listing's trailing newline.
        String classpath = target + "/classes" + java.io.File.pathSeparator + Files.readString(Path.of(target, "classpath.txt")).trim();
        // The text after "=" is the agent's option string, which carries the loader name.
        // redirectErrorStream merges stderr into the same stream that is read as the log.
        Process process = new ProcessBuilder("java", "-javaagent:" + System.getProperty("znt.agent") + "=" + loader, "-cp", classpath,
                "net.minecraft.client.main.Main").directory(dir.toFile()).redirectErrorStream(true).start();
        // The output is read to its end before waitFor. A child that filled the pipe would
        // otherwise block, and the wait would never return.
        String log = new String(process.getInputStream().readAllBytes());
        // The whole log becomes the failure message, so a crash shows its output.
        assertEquals(0, process.waitFor(), log);
        assertTrue(log.contains("Stand-in game started with " + loader), log);
        return log;
    }
}
