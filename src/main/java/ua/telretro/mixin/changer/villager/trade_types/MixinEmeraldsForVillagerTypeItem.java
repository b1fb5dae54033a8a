/*
 * Lets a vanilla listing that sells an item chosen by villager type report itself through
 * TradeSerializable. Its private fields, read via @Shadow, go into a new
 * EmeraldsForVillagerTypeItem, tagged with the matching TradeType.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import java.util.Map;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.EmeraldsForVillagerTypeItem;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

/**
 * Exposes a vanilla listing whose item depends on the villager type as a Trade.
 */
@Mixin(VillagerTrades.EmeraldsForVillagerTypeItem.class)
public class MixinEmeraldsForVillagerTypeItem implements TradeSerializable {
    /**
     * Shadows bind to the vanilla fields by name and type, so these must match the target exactly.
     * This map holds the sold item for each villager type.
     */
    @Shadow
    @Final
    private Map<VillagerType, Item> trades;
    @Shadow
    @Final
    private int cost;
    @Shadow
    @Final
    private int maxUses;
    @Shadow
    @Final
    private int villagerXp;

    @Override
    public Trade znt$getTrade() {
        // The argument order (cost, maxUses, villagerXp, then the map) differs from the field
        // order above. Check it against the Trade constructor when editing.
        return new EmeraldsForVillagerTypeItem(cost, maxUses, villagerXp, trades);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.EMERALDS_FOR_VILLAGER_TYPE_ITEM;
    }
}
