/*
 * Exposes an items-for-emeralds villager listing as a config Trade. The sold stack, emerald cost,
 * use limit, experience, price multiplier and optional enchantment provider are read through
 * shadows and passed into an ItemsForEmeralds object. TradeType.ITEMS_FOR_EMERALDS identifies the
 * kind.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.ItemsForEmeralds;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

@Mixin(VillagerTrades.ItemsForEmeralds.class)
public class MixinItemsForEmeralds implements TradeSerializable {
    @Shadow
    @Final
    private ItemStack itemStack;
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
    @Shadow
    @Final
    private Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider;

    @Override
    public Trade znt$getTrade() {
        // Unlike the items-and-emeralds mixin, this one passes the ItemStack straight through
        // without converting it to an ItemCost. The enchantmentProvider Optional is handed over
        // whether it is empty or not.
        return new ItemsForEmeralds(itemStack, emeraldCost, maxUses, villagerXp, priceMultiplier, enchantmentProvider);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.ITEMS_FOR_EMERALDS;
    }
}
