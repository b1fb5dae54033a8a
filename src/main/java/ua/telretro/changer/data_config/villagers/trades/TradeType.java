/*
 * Lists the trade kinds the config accepts. Each constant pairs the string written in a trade's
 * "type" field with the codec for that trade record. Trade.CODEC looks up the constant by that
 * string and decodes the rest of the object with its codec, and on encoding it asks the record's
 * type() for the constant.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

/**
 * Adding a trade kind needs a constant here with a unique name and the record's CODEC, and that
 * record's type() must return the new constant.
 */
public enum TradeType implements StringRepresentable {
    DYED_ARMOR_FOR_EMERALDS("dyed_armor_for_emeralds", DyedArmorForEmeralds.CODEC),
    EMERALD_FOR_ITEMS("emerald_for_items", EmeraldForItems.CODEC),
    EMERALDS_FOR_VILLAGER_TYPE_ITEM("emeralds_for_villager_type_item", EmeraldsForVillagerTypeItem.CODEC),
    ENCHANT_BOOK_FOR_EMERALDS("enchant_book_for_emeralds", EnchantBookForEmeralds.CODEC),
    ENCHANTED_ITEM_FOR_EMERALDS("enchanted_item_for_emeralds", EnchantedItemForEmeralds.CODEC),
    ITEMS_AND_EMERALDS_TO_ITEMS("items_and_emeralds_to_items", ItemsAndEmeraldsToItems.CODEC),
    ITEMS_FOR_EMERALDS("items_for_emeralds", ItemsForEmeralds.CODEC),
    SUSPICIOUS_STEW_FOR_EMERALD("suspicious_stew_for_emerald", SuspiciousStewForEmerald.CODEC),
    TIPPED_ARROW_FOR_ITEMS_AND_EMERALDS("tipped_arrow_for_items_and_emeralds", TippedArrowForItemsAndEmeralds.CODEC),
    TREASURE_MAP_FOR_EMERALDS("treasure_map_for_emeralds", TreasureMapForEmeralds.CODEC);
    /**
     * fromEnum matches input against getSerializedName, so the JSON value must be the lower-case
     * name, e.g. "items_for_emeralds". An unknown string makes decoding report an error.
     */
    public static final Codec<TradeType> CODEC = StringRepresentable.fromEnum(TradeType::values);
    private final String name;
    private final MapCodec<? extends Trade> codec;

    TradeType(String name, MapCodec<? extends Trade> codec) {
        this.name = name;
        this.codec = codec;
    }

    public MapCodec<? extends Trade> codec() {
        return codec;
    }

    @Override
    public @NotNull String getSerializedName() {
        return name;
    }
}
