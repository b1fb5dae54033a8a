/*
 * Describes an enchanted-book sale. CODEC reads an enchantment tag plus optional villagerXp,
 * minLevel and maxLevel, and getItemList builds the vanilla EnchantBookForEmeralds listing from
 * them, with the tag giving the enchantments the book may carry.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.enchantment.Enchantment;

public record EnchantBookForEmeralds(
        int villagerXp,
        int minLevel,
        int maxLevel,
        TagKey<Enchantment> tradeableEnchantments
) implements Trade {
    /**
     * minLevel and maxLevel both default to 1, so an entry naming only the tag gives the level
     * range 1 to 1. The codec does not compare the two, so keeping minLevel no greater than
     * maxLevel is left to the data. The tag is a bare id without a leading #.
     */
    public static final MapCodec<EnchantBookForEmeralds> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(EnchantBookForEmeralds::villagerXp),
            Codec.INT.optionalFieldOf("minLevel", 1).forGetter(EnchantBookForEmeralds::minLevel),
            Codec.INT.optionalFieldOf("maxLevel", 1).forGetter(EnchantBookForEmeralds::maxLevel),
            TagKey.codec(Registries.ENCHANTMENT).fieldOf("tradeableEnchantments").forGetter(EnchantBookForEmeralds::tradeableEnchantments)
    ).apply(i, EnchantBookForEmeralds::new));
    @Override
    public VillagerTrades.ItemListing getItemList() {
        return new VillagerTrades.EnchantBookForEmeralds(villagerXp, minLevel, maxLevel, tradeableEnchantments);
    }

    @Override
    public TradeType type() {
        return TradeType.ENCHANT_BOOK_FOR_EMERALDS;
    }
}
