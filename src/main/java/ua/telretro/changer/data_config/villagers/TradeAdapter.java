/*
 * Gson adapter for the polymorphic Trade type. Writing passes each trade to Gson under its own
 * runtime class. Reading checks the "type" field, turns it into a TradeType through the context,
 * and lets Gson rebuild the object as the matching trade class from the trades package. An object
 * with no "type", or with a value that matches no TradeType, is rejected with a
 * JsonParseException.
 */
package ua.telretro.changer.data_config.villagers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import ua.telretro.changer.data_config.villagers.trades.DyedArmorForEmeralds;
import ua.telretro.changer.data_config.villagers.trades.EmeraldForItems;
import ua.telretro.changer.data_config.villagers.trades.EmeraldsForVillagerTypeItem;
import ua.telretro.changer.data_config.villagers.trades.EnchantBookForEmeralds;
import ua.telretro.changer.data_config.villagers.trades.EnchantedItemForEmeralds;
import ua.telretro.changer.data_config.villagers.trades.ItemsAndEmeraldsToItems;
import ua.telretro.changer.data_config.villagers.trades.ItemsForEmeralds;
import ua.telretro.changer.data_config.villagers.trades.SuspiciousStewForEmerald;
import ua.telretro.changer.data_config.villagers.trades.TippedArrowForItemsAndEmeralds;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.changer.data_config.villagers.trades.TreasureMapForEmeralds;

public class TradeAdapter implements JsonSerializer<Trade>, JsonDeserializer<Trade> {

    @Override
    public JsonElement serialize(Trade trade, Type typeOfT, JsonSerializationContext context) {
        // Serializing by trade.getClass() and not by Trade sends each concrete class to Gson's own
        // handling for it, so this adapter is not entered again.
        return context.serialize(trade, trade.getClass());
    }

    @Override
    public Trade deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject obj = json.getAsJsonObject();
        if (!obj.has("type")) {
            throw new JsonParseException("Trade is missing 'type': " + obj);
        }

        // The TradeType enum is read through the context so its Gson naming rules apply. A value
        // Gson can't map comes back as null.
        TradeType type = context.deserialize(obj.get("type"), TradeType.class);
        if (type == null) {
            throw new JsonParseException("Unknown trade type: " + obj.get("type"));
        }

        // Every TradeType constant has one case and there is no default. A new constant must be
        // given a class here or the switch will not compile. The object passed on still holds
        // "type", so each class sees the full JSON.
        return switch (type) {
            case DYED_ARMOR_FOR_EMERALDS -> context.deserialize(obj, DyedArmorForEmeralds.class);
            case EMERALD_FOR_ITEMS -> context.deserialize(obj, EmeraldForItems.class);
            case EMERALDS_FOR_VILLAGER_TYPE_ITEM -> context.deserialize(obj, EmeraldsForVillagerTypeItem.class);
            case ENCHANT_BOOK_FOR_EMERALDS -> context.deserialize(obj, EnchantBookForEmeralds.class);
            case ENCHANTED_ITEM_FOR_EMERALDS -> context.deserialize(obj, EnchantedItemForEmeralds.class);
            case ITEMS_AND_EMERALDS_TO_ITEMS -> context.deserialize(obj, ItemsAndEmeraldsToItems.class);
            case ITEMS_FOR_EMERALDS -> context.deserialize(obj, ItemsForEmeralds.class);
            case SUSPICIOUS_STEW_FOR_EMERALD -> context.deserialize(obj, SuspiciousStewForEmerald.class);
            case TIPPED_ARROW_FOR_ITEMS_AND_EMERALDS -> context.deserialize(obj, TippedArrowForItemsAndEmeralds.class);
            case TREASURE_MAP_FOR_EMERALDS -> context.deserialize(obj, TreasureMapForEmeralds.class);
        };
    }

}
