/*
 * Lets a vanilla explorer-map listing report itself as a Trade through TradeSerializable. Its
 * private fields, read via @Shadow, are passed into a new TreasureMapForEmeralds, paired with
 * TREASURE_MAP_FOR_EMERALDS.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.changer.data_config.villagers.trades.TreasureMapForEmeralds;
import ua.telretro.interfaces.TradeSerializable;

/**
 * Exposes a vanilla explorer map listing as a Trade.
 */
@Mixin(VillagerTrades.TreasureMapForEmeralds.class)
public class MixinTreasureMapForEmeralds implements TradeSerializable {
    @Shadow
    @Final
    private int emeraldCost;
    /**
     * The sold map's target, kept as a structure tag key rather than a single structure.
     */
    @Shadow
    @Final
    private TagKey<Structure> destination;
    /**
     * The name given to the sold map, passed on as the raw string.
     */
    @Shadow
    @Final
    private String displayName;
    /**
     * The marker type drawn on the map, as a registry holder.
     */
    @Shadow
    @Final
    private Holder<MapDecorationType> destinationType;
    @Shadow
    @Final
    private int maxUses;
    @Shadow
    @Final
    private int villagerXp;

    @Override
    public Trade znt$getTrade() {
        // Arguments follow the field order above. A new Trade is built on each call.
        return new TreasureMapForEmeralds(emeraldCost, destination, displayName, destinationType, maxUses, villagerXp);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.TREASURE_MAP_FOR_EMERALDS;
    }
}
