package ua.telretro.mixin.changer.villager.trade_types;

import net.minecraft.world.entity.npc.VillagerTrades;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(VillagerTrades.TippedArrowForItemsAndEmeralds.class)
public interface TippedArrowForItemsAndEmeraldsAccessor {
    /**
     * The vanilla constructor takes no price multiplier and fixes it at 0.05, so it is set here.
     */
    @Accessor("priceMultiplier")
    @Mutable
    void znt$setPriceMultiplier(float priceMultiplier);
}
