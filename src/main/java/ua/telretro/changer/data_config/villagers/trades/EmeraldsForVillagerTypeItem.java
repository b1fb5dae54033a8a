package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;

/**
 * Trade whose item depends on the villager type. "trades" maps villager type ids to item ids, e.g.
 * {"minecraft:plains": "minecraft:oak_boat", "minecraft:desert": "minecraft:birch_boat"}. An
 * unregistered id on either side, or a villager type left out, makes decoding report an error.
 */
public record EmeraldsForVillagerTypeItem(
        int cost,
        int maxUses,
        int villagerXp,
        Map<VillagerType, Item> trades
) implements Trade {
    public static final MapCodec<EmeraldsForVillagerTypeItem> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.optionalFieldOf("cost", 1).forGetter(EmeraldsForVillagerTypeItem::cost),
            Codec.INT.optionalFieldOf("maxUses", 16).forGetter(EmeraldsForVillagerTypeItem::maxUses),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(EmeraldsForVillagerTypeItem::villagerXp),
            Codec.unboundedMap(BuiltInRegistries.VILLAGER_TYPE.byNameCodec() , BuiltInRegistries.ITEM.byNameCodec())
                    .validate(EmeraldsForVillagerTypeItem::coversEveryType)
                    .fieldOf("trades").forGetter(EmeraldsForVillagerTypeItem::trades)
    ).apply(i, EmeraldsForVillagerTypeItem::new));

    /**
     * The vanilla listing needs an item for every registered villager type.
     */
    private static DataResult<Map<VillagerType, Item>> coversEveryType(Map<VillagerType, Item> trades) {
        for (VillagerType type : BuiltInRegistries.VILLAGER_TYPE) {
            if (!trades.containsKey(type))
                return DataResult.error(() -> "Missing trade for villager type: " + BuiltInRegistries.VILLAGER_TYPE.getKey(type));
        }
        return DataResult.success(trades);
    }
    /**
     * The map goes to the vanilla listing exactly as it was decoded.
     */
    @Override
    public VillagerTrades.ItemListing getItemList() {
        return new VillagerTrades.EmeraldsForVillagerTypeItem(cost, maxUses, villagerXp, trades);
    }

    @Override
    public TradeType type() {
        return TradeType.EMERALDS_FOR_VILLAGER_TYPE_ITEM;
    }
}
