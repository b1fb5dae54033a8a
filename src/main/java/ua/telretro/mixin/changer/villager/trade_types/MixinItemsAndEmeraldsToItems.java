/*
 * Exposes an items-and-emeralds-to-items villager listing as a config Trade. Seven final fields
 * are read through shadows and passed into an ItemsAndEmeraldsToItems object. The output stack is
 * converted to the cost form that the config type takes. TradeType.ITEMS_AND_EMERALDS_TO_ITEMS is
 * reported as the matching type.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.minecraft.world.item.trading.ItemCost;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.ItemsAndEmeraldsToItems;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

@Mixin(VillagerTrades.ItemsAndEmeraldsToItems.class)
public class MixinItemsAndEmeraldsToItems implements TradeSerializable {
    @Shadow
    @Final
    private ItemCost fromItem;
    @Shadow
    @Final
    private int emeraldCost;
    @Shadow
    @Final
    private ItemStack toItem;
    @Shadow
    @Final
    private int maxUses;
    @Shadow
    @Final
    private int villagerXp;
    @Shadow
    @Final
    private float priceMultiplier;
    @Shadow
    @Final
    private Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider;

    @Override
    public Trade znt$getTrade() {
        // The config trade takes an ItemCost for the output, so one is rebuilt from the stack's
        // item and count. For example, a stack of 4 becomes an ItemCost of that item with count 4,
        // and only the item and count carry over. The enchantmentProvider Optional is passed as
        // is, even when it is empty.
        return new ItemsAndEmeraldsToItems(fromItem, emeraldCost, new ItemCost(toItem.getItem(), toItem.getCount()), maxUses, villagerXp, priceMultiplier, enchantmentProvider);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.ITEMS_AND_EMERALDS_TO_ITEMS;
    }
}
