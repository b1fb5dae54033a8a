/*
 * Exposes an emerald-for-items villager listing as a config Trade. Its shadowed cost, use limit,
 * experience and emerald amount are passed into an EmeraldForItems object.
 * TradeType.EMERALD_FOR_ITEMS is reported as the type, so a TradeSerializable caller can match the
 * two.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.ItemCost;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.EmeraldForItems;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

@Mixin(VillagerTrades.EmeraldForItems.class)
public class MixinEmeraldForItems implements TradeSerializable {
    @Shadow
    @Final
    private ItemCost itemStack;
    @Shadow
    @Final
    private int maxUses;
    @Shadow
    @Final
    private int villagerXp;
    @Shadow
    @Final
    private int emeraldAmount;

    @Override
    public Trade znt$getTrade() {
        // The shadowed ItemCost is handed over as it is, and emeraldAmount goes last, after
        // maxUses and villagerXp.
        return new EmeraldForItems(itemStack, maxUses, villagerXp, emeraldAmount);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.EMERALD_FOR_ITEMS;
    }
}
