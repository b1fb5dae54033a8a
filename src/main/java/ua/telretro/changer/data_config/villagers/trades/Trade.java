/*
 * Common contract for config trades: each one converts itself to a vanilla listing and reports its
 * TradeType, which CODEC uses to pick a decoder.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;

import net.minecraft.world.entity.npc.VillagerTrades;

public interface Trade {
    Codec<Trade> CODEC = TradeType.CODEC.dispatch("type", Trade::type, TradeType::codec);
    VillagerTrades.ItemListing getItemList();
    TradeType type();
}
