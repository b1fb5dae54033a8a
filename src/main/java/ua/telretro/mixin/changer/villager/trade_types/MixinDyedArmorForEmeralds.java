/*
 * Lets a dyed-armor villager trade listing describe itself as a config Trade. The target's final
 * fields are read through shadows and passed into a DyedArmorForEmeralds object. The type method
 * returns the matching TradeType, so code working through TradeSerializable can tell which Trade
 * class it receives.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.DyedArmorForEmeralds;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

@Mixin(VillagerTrades.DyedArmorForEmeralds.class)
public class MixinDyedArmorForEmeralds implements TradeSerializable {
    @Shadow
    @Final
    private Item item;
    @Shadow
    @Final
    private int maxUses;
    @Shadow
    @Final
    private int villagerXp;
    @Shadow
    @Final
    private int value;

    @Override
    public Trade znt$getTrade() {
        // The constructor order differs from the field order: value comes second, before maxUses
        // and villagerXp.
        return new DyedArmorForEmeralds(item, value, maxUses, villagerXp);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.DYED_ARMOR_FOR_EMERALDS;
    }
}
