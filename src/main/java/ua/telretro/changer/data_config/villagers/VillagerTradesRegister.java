/*
 * Keeps the trade tables of villager professions and the wandering trader in per-profession JSON
 * files and writes them into VillagerTrades' static maps. register runs three steps in order.
 * loadAll reads the existing files into the LOADED maps. collectAllVillagersTrade snapshots the
 * game's current tables into the VANILLA maps, writes files that don't exist yet, and fills LOADED
 * when nothing was loaded. applyTrades then puts the chosen tables back into VillagerTrades. Files
 * go through Mojang Codecs with RegistryOps, while Gson only handles parsing, key order and
 * indentation.
 */
package ua.telretro.changer.data_config.villagers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;

import org.slf4j.Logger;

import ua.telretro.changer.data_config.DataLoader;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.interfaces.TradeSerializable;

public class VillagerTradesRegister {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();
    /**
     * Keys listed here are written first, in this order. Any other key follows in its original
     * order, because List.sort is stable.
     */
    private static final List<String> ORDER = List.of(
            "type",
            "item",
            "itemCost",
            "toItemStack",
            "result",
            "emeraldCost",
            "emeraldAmount",
            "baseEmeraldCost",
            "maxUses",
            "villagerXp",
            "priceMultiplier"
    );
    /**
     * Shared mutable state: LOADED comes from the config files and VANILLA from the snapshot of
     * the game tables. applyTrades reads both.
     */
    private static Map<VillagerProfession, ProfessionTrades> LOADED_VILLAGERS_TRADES = new HashMap<>();
    private static Map<VillagerProfession, ProfessionTrades> VANILLA_VILLAGERS_TRADES = new HashMap<>();
    /**
     * These start as empty instances, not null, so isEmpty checks work before anything is loaded
     * or collected.
     */
    private static ProfessionTrades LOADED_WANDERING_TRADER_TRADES = new ProfessionTrades(new Int2ObjectOpenHashMap<>());
    private static ProfessionTrades VANILLA_WANDERING_TRADER_TRADES = new ProfessionTrades(new Int2ObjectOpenHashMap<>());

    /**
     * The order matters. Loading comes first so the collect step can see whether any file was
     * loaded before falling back to the snapshot. applyTrades runs last because it reads both the
     * loaded and the vanilla maps.
     */
    public static void register(RegistryAccess access) {
        loadAll(access);
        collectAllVillagersTrade(VillagerTrades.TRADES, VillagerTrades.WANDERING_TRADER_TRADES, access);
        applyTrades();
    }

    public static void loadAll(RegistryAccess access) {
        for (VillagerProfession villagerProfession : BuiltInRegistries.VILLAGER_PROFESSION) {
            // File names come from the profession name with ':' replaced by '.', so a name "a:b"
            // maps to "a.b.json".
            Path file = DataLoader.getInstance().villagerTradesDirectory
                    .resolve(villagerProfession.name().replace(":", ".") + ".json");
            if (!Files.exists(file))
                continue;
            // A file that fails to read or decode leaves its profession out of LOADED, and
            // applyTrades then falls back to the vanilla snapshot for it.
            load(file, access).ifPresent(data -> LOADED_VILLAGERS_TRADES.put(villagerProfession, data));
        }
        Path file = DataLoader.getInstance().villagerTradesDirectory.resolve("wandering_trader.json");
        // There is no existence check here. A missing wandering_trader.json makes
        // newBufferedReader throw, and load logs a warning and returns empty.
        load(file, access).ifPresent(data -> LOADED_WANDERING_TRADER_TRADES = data);
    }

    public static Optional<ProfessionTrades> load(Path path, RegistryAccess access) {
        // RegistryOps lets trade codecs that refer to registry entries resolve them against the
        // given RegistryAccess.
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, access);
        try (
                Reader reader = Files.newBufferedReader(path)
        ) {
            JsonElement json = JsonParser.parseReader(reader);
            // resultOrPartial logs the codec error and still returns a partial result if the codec
            // made one, so a file with some bad entries can still load.
            return ProfessionTrades.CODEC.parse(ops, json)
                    .resultOrPartial(err -> LOGGER.warn("Bad trades file {}: {}", path, err));
        } catch (IOException | JsonParseException e) {
            LOGGER.warn("Failed to read {}: {}", path, e.getMessage());
            return Optional.empty();
        }
    }

    public static void save(Path path, ProfessionTrades data, RegistryAccess access) {
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, access);
        // If encoding fails with no partial result, json is null and nothing is written, so an
        // existing file is left as it was.
        JsonElement json = ProfessionTrades.CODEC.encodeStart(ops, data)
                .resultOrPartial(err -> LOGGER.warn("Cannot encode {}: {}", path, err))
                .orElse(null);
        if (json == null) return;
        // Keys are reordered just before writing so every saved trade lists its fields in the
        // ORDER sequence.
        json = reorder(json);
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path);
                 JsonWriter jw = new JsonWriter(writer)) {
                // The indent is set on the JsonWriter directly, so the output uses four spaces per
                // level.
                jw.setIndent("    ");
                GSON.toJson(json, jw);
            }
        } catch (IOException e) {
            LOGGER.warn("Failed to write {}", path, e);
        }
    }

    /**
     * Works recursively. Arrays keep their element order and primitives come back unchanged.
     */
    private static JsonElement reorder(JsonElement el) {
        if (el.isJsonArray()) {
            JsonArray out = new JsonArray();
            el.getAsJsonArray().forEach(e -> out.add(reorder(e)));
            return out;
        } else if (el.isJsonObject()) {
            JsonObject src = el.getAsJsonObject();
            List<String> keys = new ArrayList<>(src.keySet());
            // Unknown keys sort as MAX_VALUE and stay behind the known ones. For example
            // {"maxUses", "foo", "type"} becomes type, maxUses, foo.
            keys.sort(Comparator.comparingInt(name -> {
                int i = ORDER.indexOf(name);
                return i < 0 ? Integer.MAX_VALUE : i;
            }));
            JsonObject out = new JsonObject();
            for (String k : keys) {
                out.add(k, reorder(src.get(k)));
            }
            return out;
        } else {
            return el;
        }
    }

    /**
     * Maps each villager level to the trades offered at that level.
     */
    public record ProfessionTrades(Map<Integer, List<Trade>> trades) {
        /**
         * JSON object keys are strings, so levels are written as strings and parsed back. "2"
         * decodes to 2, and "x" gives a "Bad level" error.
         */
        private static final Codec<Integer> LEVEL = Codec.STRING.comapFlatMap(
                s -> {
                    try {
                        return DataResult.success(Integer.parseInt(s));
                    } catch (NumberFormatException e) {
                        return DataResult.error(() -> "Bad level: " + s);
                    }
                },
                String::valueOf
        );

        public static final Codec<ProfessionTrades> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.unboundedMap(LEVEL, Trade.CODEC.listOf())
                        .fieldOf("trades").forGetter(ProfessionTrades::trades)
        ).apply(i, ProfessionTrades::new));

        /**
         * Each Trade becomes a game ItemListing through getItemList, keeping the list order within
         * each level.
         */
        public Int2ObjectMap<VillagerTrades.ItemListing[]> collect() {
            Int2ObjectMap<VillagerTrades.ItemListing[]> result = new Int2ObjectOpenHashMap<>();
            trades.forEach((level, list) ->
                    result.put(level.intValue(),
                            list.stream()
                                    .map(Trade::getItemList)
                                    .toArray(VillagerTrades.ItemListing[]::new)
                    )
            );
            return result;
        }

        /**
         * Counts levels whose list has entries. A map such as {1: [], 2: []} counts as empty, the
         * same as a map with no levels.
         */
        public boolean isEmpty() {
            AtomicInteger count = new AtomicInteger();
            trades.forEach((level, list) -> {
                if (!list.isEmpty())
                    count.getAndIncrement();
            });
            return trades.isEmpty() || count.get() == 0;
        }
    }

    /**
     * Only professions already in VillagerTrades.TRADES are updated. Loaded data for any other
     * profession is ignored. The choice falls to loaded data if it has trades, otherwise to the
     * vanilla snapshot, otherwise to the current table.
     */
    public static void applyTrades() {
        Map<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> villagerTrades = VillagerTrades.TRADES;
        villagerTrades.forEach((profession, trades) -> {
            ProfessionTrades professionTrades = LOADED_VILLAGERS_TRADES.get(profession);
            if (professionTrades == null || professionTrades.isEmpty()) {
                // The warning is logged even when the vanilla snapshot then fills in for the
                // profession.
                LOGGER.warn("Villager Trades for profession {} not found or not loaded!", profession);
                professionTrades = VANILLA_VILLAGERS_TRADES.get(profession);
                if (professionTrades == null || professionTrades.isEmpty())
                    villagerTrades.put(profession, villagerTrades.get(profession)); // keep the current trades
                else
                    villagerTrades.put(profession, professionTrades.collect()); // put Vanilla trades from cache
            } else {
                villagerTrades.put(profession, professionTrades.collect());
            }
        });
        // wandering trader
        Int2ObjectMap<VillagerTrades.ItemListing[]> wanderingTrades = VillagerTrades.WANDERING_TRADER_TRADES;
        // The wandering table is cleared first, then refilled from loaded data, else from the
        // snapshot. If both are empty it stays empty.
        wanderingTrades.clear();
        if (!LOADED_WANDERING_TRADER_TRADES.isEmpty())
            wanderingTrades.putAll(LOADED_WANDERING_TRADER_TRADES.collect());
        else if (!VANILLA_WANDERING_TRADER_TRADES.isEmpty())
            wanderingTrades.putAll(VANILLA_WANDERING_TRADER_TRADES.collect());
        else
            wanderingTrades.putAll(new Int2ObjectOpenHashMap<>());
    }

    /**
     * Turns the given game tables into ProfessionTrades. A file is written only where none exists,
     * so edited config files are never overwritten by this step.
     */
    public static void collectAllVillagersTrade(Map<VillagerProfession,
            Int2ObjectMap<VillagerTrades.ItemListing[]>> trades,
                                                Int2ObjectMap<VillagerTrades.ItemListing[]> wandering_trades,
                                                RegistryAccess access) {
        Map<VillagerProfession, ProfessionTrades> collectedTrades = new HashMap<>();
        trades.forEach((villagerProfession, trade_levels) -> {
            Path file = DataLoader.getInstance().villagerTradesDirectory
                    .resolve(villagerProfession.name().replace(":", ".") + ".json");
            ProfessionTrades professionTrades = collectTrades(trade_levels);
            if (!Files.exists(file))
                save(file, professionTrades, access);
            collectedTrades.put(villagerProfession, professionTrades);
        });
        ProfessionTrades wanderingTrades = collectTrades(wandering_trades);
        Path file = DataLoader.getInstance().villagerTradesDirectory.resolve("wandering_trader.json");
        if (!Files.exists(file))
            save(file, wanderingTrades, access);
        // If no profession file loaded, the snapshot itself becomes the loaded set, as a mutable
        // copy that a later loadAll can still fill.
        if (LOADED_VILLAGERS_TRADES.isEmpty())
            LOADED_VILLAGERS_TRADES = new HashMap<>(collectedTrades);
        // VANILLA is always replaced by the new snapshot, while LOADED is replaced only when
        // loading produced nothing.
        VANILLA_VILLAGERS_TRADES = collectedTrades;
        if (LOADED_WANDERING_TRADER_TRADES.isEmpty())
            LOADED_WANDERING_TRADER_TRADES = wanderingTrades;
        VANILLA_WANDERING_TRADER_TRADES = wanderingTrades;
    }

    /**
     * A TreeMap keeps levels in ascending order, so the encoded file lists "1", "2", "3"… in that
     * order. reorder keeps that order, since level keys are not in ORDER.
     */
    private static ProfessionTrades collectTrades(Int2ObjectMap<VillagerTrades.ItemListing[]> levels) {
        Map<Integer, List<Trade>> map = new TreeMap<>();
        levels.forEach((level, listings) -> {
            List<Trade> tradesList = new ArrayList<>();
            for (VillagerTrades.ItemListing itemListing : listings) {
                // Only listings that implement TradeSerializable can give a Trade. Others are
                // logged and dropped, so a level may be saved with fewer trades or an empty list.
                if (itemListing instanceof TradeSerializable s) {
                    tradesList.add(s.znt$getTrade());
                } else {
                    LOGGER.warn("Unknown trade type: {}", itemListing.getClass());
                }
            }
            map.put(level, tradesList);
        });
        return new ProfessionTrades(map);
    }
}
