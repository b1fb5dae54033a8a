/*
 * Exposes a tipped-arrow villager listing as a config Trade. Eight final fields of the target are
 * read through shadows. Their values are passed, in declaration order, into a
 * TippedArrowForItemsAndEmeralds object. TradeType.TIPPED_ARROW_FOR_ITEMS_AND_EMERALDS is reported
 * as the matching type, so a TradeSerializable caller can tell this trade kind apart from the
 * others.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.TippedArrowForItemsAndEmeralds;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

@Mixin(VillagerTrades.TippedArrowForItemsAndEmeralds.class)
public class MixinTippedArrowForItemsAndEmeralds implements TradeSerializable {
    @Shadow
    @Final
    private Item fromItem;
    @Shadow
    @Final
    private int fromCount;
    @Shadow
    @Final
    private ItemStack toItem;
    @Shadow
    @Final
    private int toCount;
    @Shadow
    @Final
    private int emeraldCost;
    @Shadow
    @Final
    private int maxUses;
    @Shadow
    @Final
    private int villagerXp;
    @Shadow
    @Final
    private float priceMultiplier;

    @Override
    public Trade znt$getTrade() {
        // toItem is reduced to its Item, and toCount supplies the count.
        return new TippedArrowForItemsAndEmeralds(fromItem, fromCount, toItem.getItem(), toCount, emeraldCost, maxUses, villagerXp, priceMultiplier);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.TIPPED_ARROW_FOR_ITEMS_AND_EMERALDS;
    }

}
