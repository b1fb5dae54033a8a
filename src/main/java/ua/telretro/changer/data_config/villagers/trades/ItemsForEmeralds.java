/*
 * Describes a sale of an item stack for emeralds. CODEC reads a full ItemStack, so components such
 * as a custom name come along with it, plus optional cost, uses, xp, price multiplier and
 * enchantment provider. getItemList builds the vanilla ItemsForEmeralds listing from them.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;

public record ItemsForEmeralds(
        ItemStack toItemStack,
        int emeraldCost,
        int maxUses,
        int villagerXp,
        float priceMultiplier,
        Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider
) implements Trade {
    /**
     * The sold item is an ItemStack rather than an ItemCost, so its count is part of the stack
     * data, e.g. {"id": "minecraft:bread", "count": 6}; no separate count field exists.
     */
    public static final MapCodec<ItemsForEmeralds> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ItemStack.CODEC.fieldOf("toItemStack").forGetter(ItemsForEmeralds::toItemStack),
            Codec.INT.optionalFieldOf("emeraldCost", 1).forGetter(ItemsForEmeralds::emeraldCost),
            Codec.INT.optionalFieldOf("maxUses", 16).forGetter(ItemsForEmeralds::maxUses),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(ItemsForEmeralds::villagerXp),
            Codec.FLOAT.optionalFieldOf("priceMultiplier", 0.05f).forGetter(ItemsForEmeralds::priceMultiplier),
            ResourceKey.codec(Registries.ENCHANTMENT_PROVIDER).optionalFieldOf("enchantmentProvider").forGetter(ItemsForEmeralds::enchantmentProvider)
            ).apply(i, ItemsForEmeralds::new));
    @Override
    public VillagerTrades.ItemListing getItemList() {
        // The count argument is read back from the stack itself, so in that example the stack's
        // own count of 6 sets how many items one trade hands out.
        return new VillagerTrades.ItemsForEmeralds(toItemStack, emeraldCost, toItemStack.getCount(), maxUses, villagerXp, priceMultiplier, enchantmentProvider);
    }

    @Override
    public TradeType type() {
        return TradeType.ITEMS_FOR_EMERALDS;
    }
}
