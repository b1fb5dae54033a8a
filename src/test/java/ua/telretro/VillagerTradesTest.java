/*
 * Checks the villager trade files in config/znt/villager_trades, relative to the working
 * directory. The first test reads the wandering trader file and one file per profession key of
 * VillagerTrades.TRADES, then requires each TradeType's serialized name to appear as a "type"
 * value. restart writes the given JSON to farmer.json and reruns ZNT.onServerAboutToStart on the
 * shared server while capturing System.err, then runs the check. In finally it writes the old text
 * back and reruns the hook, so each test leaves the file and the trades as it found them, even
 * when its check fails.
 */
package ua.telretro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.jupiter.api.Test;

import ua.telretro.changer.data_config.villagers.trades.TradeType;

/**
 * villager_trades/: written from the game's trades at the first start, read again at each later start.
 */
class VillagerTradesTest extends GameTest {
    /**
     * This path is relative to the working directory. resolveSibling reaches the other trade files
     * in the same folder.
     */
    private static final Path FARMER = Path.of("config/znt/villager_trades/farmer.json");

    @Test
    void filesHoldEveryKindAndAnEditedFileWins() throws IOException {
        StringBuilder all = new StringBuilder(Files.readString(FARMER.resolveSibling("wandering_trader.json")));
        // There is one file per profession in the TRADES map. If a profession's file is absent,
        // readString throws and the test fails.
        for (VillagerProfession profession : VillagerTrades.TRADES.keySet()) {
            all.append(Files.readString(FARMER.resolveSibling(profession.name() + ".json")));
        }
        for (TradeType type : TradeType.values()) {
            // The match needs exactly one space after the colon, so it depends on how the files
            // are formatted when written.
            assertTrue(all.toString().contains("\"type\": \"" + type.getSerializedName() + "\""), type.name());
        }
        // A second start (as a second world would) reads the files back.
        String log = restart("{\"trades\": {\"1\": [{\"type\": \"emerald_for_items\", \"itemCost\": {\"id\": \"minecraft:wheat\", \"count\": 20}}]}}", () -> {
            // Level 1 of the farmer now holds only the single listing from the file. The file's
            // trades replace the level's trades rather than being added to them.
            VillagerTrades.ItemListing[] listings = VillagerTrades.TRADES.get(VillagerProfession.FARMER).get(1);
            assertEquals(1, listings.length);
            // getOffer is called with a null entity and a random seeded with 0, so the offer is
            // the same on every run.
            MerchantOffer offer = listings[0].getOffer(null, RandomSource.create(0));
            assertSame(Items.WHEAT, offer.getCostA().getItem());
            assertEquals(20, offer.getCostA().getCount());
            assertSame(Items.EMERALD, offer.getResult().getItem());
        });
        // A valid file must not log a decode error or an unknown type.
        assertFalse(log.contains("Bad trades file") || log.contains("Unknown trade type"), log);
    }

    @Test
    void aFileThatFailsToDecodeKeepsTheTrades() throws IOException {
        // emerald_for_items needs its itemCost; a villager type map needs every villager type.
        for (String trade : List.of("{\"type\": \"emerald_for_items\", \"maxUses\": 3}",
                "{\"type\": \"emeralds_for_villager_type_item\", \"trades\": {\"minecraft:plains\": \"minecraft:oak_boat\"}}")) {
            // Each of the two trades fails to decode. Level 1 must keep its two existing listings,
            // and the second of them must still give bread.
            String log = restart("{\"trades\": {\"1\": [" + trade + "]}}", () -> {
                VillagerTrades.ItemListing[] listings = VillagerTrades.TRADES.get(VillagerProfession.FARMER).get(1);
                assertEquals(2, listings.length);
                assertSame(Items.BREAD, listings[1].getOffer(null, RandomSource.create(0)).getResult().getItem());
            });
            // The error message names the file by its absolute path.
            assertTrue(log.contains("Bad trades file " + FARMER.toAbsolutePath()), log);
        }
    }

    @Test
    void aTippedArrowTradeTakesItsPriceMultiplier() throws IOException {
        // A priceMultiplier of 0.2 from the file must reach the offer unchanged as the float 0.2.
        restart("{\"trades\": {\"1\": [{\"type\": \"tipped_arrow_for_items_and_emeralds\", \"fromItem\": \"minecraft:arrow\", "
                + "\"toItem\": \"minecraft:tipped_arrow\", \"priceMultiplier\": 0.2}]}}", () -> assertEquals(0.2f,
                VillagerTrades.TRADES.get(VillagerProfession.FARMER).get(1)[0].getOffer(null, RandomSource.create(0)).getPriceMultiplier()));
    }

    /** Starts the mod's server part again with farmer.json set to json, checks, then puts the file and trades back. */
    private static String restart(String json, Runnable check) throws IOException {
        // The current text is saved before farmer.json is overwritten, so the finally block can
        // put it back.
        String old = Files.readString(FARMER);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        Files.writeString(FARMER, json);
        try {
            // An auto-flushing PrintStream over the buffer catches everything written to
            // System.err during the reload and the check.
            System.setErr(new PrintStream(log, true));
            ZNT.onServerAboutToStart(server);
            check.run();
        } finally {
            System.setErr(err);
            Files.writeString(FARMER, old);
            // The hook runs again after the file is restored, so later tests see the original
            // trades.
            ZNT.onServerAboutToStart(server);
        }
        // The returned log holds only the output written while the edited file was loaded and the
        // check ran.
        return log.toString();
    }
}
