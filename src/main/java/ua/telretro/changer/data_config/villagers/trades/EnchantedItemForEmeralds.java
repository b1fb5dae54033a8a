/*
 * Describes a sale of an enchanted item. CODEC requires an item id and baseEmeraldCost and
 * defaults maxUses, villagerXp and priceMultiplier to 16, 2 and 0.05. getItemList forwards all
 * five values to the vanilla EnchantedItemForEmeralds listing.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;

public record EnchantedItemForEmeralds(
        Item item,
        int baseEmeraldCost,
        int maxUses,
        int villagerXp,
        float priceMultiplier
) implements Trade {
    /**
     * baseEmeraldCost is the only int in this record with no default, so an entry without it fails
     * to decode, unlike the other trades, whose emerald cost falls back to 1.
     */
    public static final MapCodec<EnchantedItemForEmeralds> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(EnchantedItemForEmeralds::item),
            Codec.INT.fieldOf("baseEmeraldCost").forGetter(EnchantedItemForEmeralds::baseEmeraldCost),
            Codec.INT.optionalFieldOf("maxUses", 16).forGetter(EnchantedItemForEmeralds::maxUses),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(EnchantedItemForEmeralds::villagerXp),
            Codec.FLOAT.optionalFieldOf("priceMultiplier", 0.05f).forGetter(EnchantedItemForEmeralds::priceMultiplier)
    ).apply(i, EnchantedItemForEmeralds::new));
    @Override
    public VillagerTrades.ItemListing getItemList() {
        return new VillagerTrades.EnchantedItemForEmeralds(item, baseEmeraldCost, maxUses, villagerXp, priceMultiplier);
    }

    @Override
    public TradeType type() {
        return TradeType.ENCHANTED_ITEM_FOR_EMERALDS;
    }
}
