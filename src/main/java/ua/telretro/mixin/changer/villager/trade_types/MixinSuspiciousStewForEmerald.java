/*
 * Exposes a suspicious-stew villager listing as a config Trade. The stew effects, the xp value and
 * the price multiplier are read through shadows and passed into a SuspiciousStewForEmerald object.
 * TradeType.SUSPICIOUS_STEW_FOR_EMERALD identifies the kind.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.component.SuspiciousStewEffects;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.SuspiciousStewForEmerald;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

@Mixin(VillagerTrades.SuspiciousStewForEmerald.class)
public class MixinSuspiciousStewForEmerald implements TradeSerializable {
    @Shadow
    @Final
    private SuspiciousStewEffects effects;
    @Shadow
    @Final
    private int xp;
    @Shadow
    @Final
    private float priceMultiplier;

    @Override
    public Trade znt$getTrade() {
        return new SuspiciousStewForEmerald(effects, xp, priceMultiplier);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.SUSPICIOUS_STEW_FOR_EMERALD;
    }
}
