/*
 * Describes a trade where items plus emeralds buy other items, which may be enchanted. CODEC reads
 * two ItemCost values, fromItem and toItem, along with an optional emerald cost, use limit, xp,
 * price multiplier and enchantment provider key. getItemList passes them to the vanilla
 * ItemsAndEmeraldsToItems listing.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.minecraft.world.item.trading.ItemCost;

public record ItemsAndEmeraldsToItems(
        ItemCost fromItem,
        int emeraldCost,
        ItemCost toItem,
        int maxUses,
        int villagerXp,
        float priceMultiplier,
        Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider
) implements Trade {
    /**
     * enchantmentProvider has no default, so a missing key decodes to Optional.empty() rather than
     * an error. An id that is present is kept only as a key and is not looked up in the registry
     * during decoding.
     */
    public static final MapCodec<ItemsAndEmeraldsToItems> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ItemCost.CODEC.fieldOf("fromItem").forGetter(ItemsAndEmeraldsToItems::fromItem),
            Codec.INT.optionalFieldOf("emeraldCost", 1).forGetter(ItemsAndEmeraldsToItems::emeraldCost),
            ItemCost.CODEC.fieldOf("toItem").forGetter(ItemsAndEmeraldsToItems::toItem),
            Codec.INT.optionalFieldOf("maxUses", 16).forGetter(ItemsAndEmeraldsToItems::maxUses),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(ItemsAndEmeraldsToItems::villagerXp),
            Codec.FLOAT.optionalFieldOf("priceMultiplier", 0.05f).forGetter(ItemsAndEmeraldsToItems::priceMultiplier),
            ResourceKey.codec(Registries.ENCHANTMENT_PROVIDER).optionalFieldOf("enchantmentProvider").forGetter(ItemsAndEmeraldsToItems::enchantmentProvider)
            ).apply(i, ItemsAndEmeraldsToItems::new));
    @Override
    public VillagerTrades.ItemListing getItemList() {
        // toItem is decoded as an ItemCost, but the vanilla constructor wants a stack for the
        // result, so itemStack() supplies it with the same item and count. fromItem stays an
        // ItemCost because the constructor takes it in that form.
        return new VillagerTrades.ItemsAndEmeraldsToItems(fromItem, emeraldCost, toItem.itemStack(), maxUses, villagerXp, priceMultiplier, enchantmentProvider);
    }

    @Override
    public TradeType type() {
        return TradeType.ITEMS_AND_EMERALDS_TO_ITEMS;
    }
}
