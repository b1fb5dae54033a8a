/*
 * Describes a trade where the villager pays emeralds for items. CODEC reads a required itemCost
 * and optional maxUses, villagerXp and emeraldAmount, which default to 16, 2 and 1, and
 * getItemList passes them unchanged to the vanilla EmeraldForItems listing.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.ItemCost;

public record EmeraldForItems(
        ItemCost itemCost,
        int maxUses,
        int villagerXp,
        int emeraldAmount
) implements Trade {
    /**
     * itemCost follows the vanilla ItemCost format for item id and count, and leaving it out is a
     * decoding error, while the other three fields fall back to their defaults.
     */
    public static final MapCodec<EmeraldForItems> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ItemCost.CODEC.fieldOf("itemCost").forGetter(EmeraldForItems::itemCost),
            Codec.INT.optionalFieldOf("maxUses", 16).forGetter(EmeraldForItems::maxUses),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(EmeraldForItems::villagerXp),
            Codec.INT.optionalFieldOf("emeraldAmount", 1).forGetter(EmeraldForItems::emeraldAmount)
    ).apply(i, EmeraldForItems::new));
    @Override
    public VillagerTrades.ItemListing getItemList() {
        return new VillagerTrades.EmeraldForItems(itemCost, maxUses, villagerXp, emeraldAmount);
    }

    @Override
    public TradeType type() {
        return TradeType.EMERALD_FOR_ITEMS;
    }
}
