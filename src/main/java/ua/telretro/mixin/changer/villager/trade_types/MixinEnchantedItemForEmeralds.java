/*
 * Lets a vanilla enchanted-item listing report itself as a Trade through TradeSerializable. Its
 * private fields are read via @Shadow and passed into a new EnchantedItemForEmeralds, paired with
 * ENCHANTED_ITEM_FOR_EMERALDS.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.EnchantedItemForEmeralds;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

/**
 * Exposes a vanilla enchanted-item listing as a Trade.
 */
@Mixin(VillagerTrades.EnchantedItemForEmeralds.class)
public class MixinEnchantedItemForEmeralds implements TradeSerializable {
    @Shadow
    @Final
    private ItemStack itemStack;
    @Shadow
    @Final
    private int baseEmeraldCost;
    @Shadow
    @Final
    private int maxUses;
    @Shadow
    @Final
    private int villagerXp;
    /**
     * Passed through unchanged as the last constructor argument, after villagerXp.
     */
    @Shadow
    @Final
    private float priceMultiplier;

    /**
     * Builds a new Trade on each call from the listing's current field values.
     */
    @Override
    public Trade znt$getTrade() {
        // The listing keeps its item as a stack; the Trade names only the item.
        return new EnchantedItemForEmeralds(itemStack.getItem(), baseEmeraldCost, maxUses, villagerXp, priceMultiplier);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.ENCHANTED_ITEM_FOR_EMERALDS;
    }
}
