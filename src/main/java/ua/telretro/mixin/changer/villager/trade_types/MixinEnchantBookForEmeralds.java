/*
 * Turns an enchanted-book villager listing into a config Trade. The listing's experience, level
 * bounds and enchantment tag are read through shadows and passed into an EnchantBookForEmeralds
 * object. TradeType.ENCHANT_BOOK_FOR_EMERALDS is reported alongside it.
 */
package ua.telretro.mixin.changer.villager.trade_types;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import ua.telretro.changer.data_config.villagers.trades.EnchantBookForEmeralds;
import ua.telretro.changer.data_config.villagers.trades.Trade;
import ua.telretro.changer.data_config.villagers.trades.TradeType;
import ua.telretro.interfaces.TradeSerializable;

@Mixin(VillagerTrades.EnchantBookForEmeralds.class)
public class MixinEnchantBookForEmeralds implements TradeSerializable {
    @Shadow
    @Final
    private int villagerXp;
    @Shadow
    @Final
    private int minLevel;
    @Shadow
    @Final
    private int maxLevel;
    @Shadow
    @Final
    private TagKey<Enchantment> tradeableEnchantments;

    @Override
    public Trade znt$getTrade() {
        // Only these four shadowed values are carried over. No price or use count is shadowed
        // here, so none is passed, and the tag is kept as a key rather than resolved to
        // enchantments.
        return new EnchantBookForEmeralds(villagerXp, minLevel, maxLevel, tradeableEnchantments);
    }

    @Override
    public TradeType znt$getType() {
        return TradeType.ENCHANT_BOOK_FOR_EMERALDS;
    }
}
