/*
 * Describes a tipped-arrow trade. CODEC reads source and result item ids with their counts, plus
 * emerald cost, uses, xp and price multiplier. getItemList builds the vanilla
 * TippedArrowForItemsAndEmeralds listing and then writes the multiplier into it through a mixin
 * accessor.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;

import ua.telretro.mixin.changer.villager.trade_types.TippedArrowForItemsAndEmeraldsAccessor;

public record TippedArrowForItemsAndEmeralds(
        Item fromItem,
        int fromCount,
        Item toItem,
        int toCount,
        int emeraldCost,
        int maxUses,
        int villagerXp,
        float priceMultiplier
) implements Trade {
    /**
     * fromItem and toItem are required ids. The two counts and emeraldCost default to 1, maxUses
     * to 16, villagerXp to 2 and priceMultiplier to 0.05, so an entry holding only the two ids
     * trades one fromItem and one emerald for one toItem, usable 16 times.
     */
    public static final MapCodec<TippedArrowForItemsAndEmeralds> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("fromItem").forGetter(TippedArrowForItemsAndEmeralds::fromItem),
            Codec.INT.optionalFieldOf("fromCount", 1).forGetter(TippedArrowForItemsAndEmeralds::fromCount),
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("toItem").forGetter(TippedArrowForItemsAndEmeralds::toItem),
            Codec.INT.optionalFieldOf("toCount", 1).forGetter(TippedArrowForItemsAndEmeralds::toCount),
            Codec.INT.optionalFieldOf("emeraldCost", 1).forGetter(TippedArrowForItemsAndEmeralds::emeraldCost),
            Codec.INT.optionalFieldOf("maxUses", 16).forGetter(TippedArrowForItemsAndEmeralds::maxUses),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(TippedArrowForItemsAndEmeralds::villagerXp),
            Codec.FLOAT.optionalFieldOf("priceMultiplier", 0.05f).forGetter(TippedArrowForItemsAndEmeralds::priceMultiplier)
            ).apply(i, TippedArrowForItemsAndEmeralds::new));
    /**
     * Counts stay as separate ints rather than stacks, matching the arguments of the vanilla
     * constructor. That constructor takes no price multiplier, so it is set afterwards.
     */
    @Override
    public VillagerTrades.ItemListing getItemList() {
        // The cast goes through Object because the listing's declared type does not implement the
        // accessor interface at compile time. The mixin adds that interface at runtime, so the
        // cast only succeeds when the mixin is applied.
        VillagerTrades.TippedArrowForItemsAndEmeralds listing = new VillagerTrades.TippedArrowForItemsAndEmeralds(fromItem, fromCount, toItem, toCount, emeraldCost, maxUses, villagerXp);
        ((TippedArrowForItemsAndEmeraldsAccessor) (Object) listing).znt$setPriceMultiplier(priceMultiplier);
        // The same instance is returned, now carrying the configured multiplier in place of the
        // one the constructor set.
        return listing;
    }

    @Override
    public TradeType type() {
        return TradeType.TIPPED_ARROW_FOR_ITEMS_AND_EMERALDS;
    }
}
