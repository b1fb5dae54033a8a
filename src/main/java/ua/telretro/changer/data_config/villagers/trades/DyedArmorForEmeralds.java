/*
 * Describes a dyed-armour sale read from data config. CODEC decodes an item id plus optional cost,
 * maxUses and villagerXp, which default to 1, 16 and 2. getItemList hands those values to the
 * vanilla listing of the same name, and type names the TradeType entry that Trade.CODEC dispatches
 * on.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;

public record DyedArmorForEmeralds(
        Item item,
        int cost,
        int maxUses,
        int villagerXp
) implements Trade{
    /**
     * An unregistered item id makes decoding report an error, while the three ints are taken as
     * written, so zero or negative values reach the vanilla listing unchanged.
     */
    public static final MapCodec<DyedArmorForEmeralds> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(DyedArmorForEmeralds::item),
            Codec.INT.optionalFieldOf("cost", 1).forGetter(DyedArmorForEmeralds::cost),
            Codec.INT.optionalFieldOf("maxUses", 16).forGetter(DyedArmorForEmeralds::maxUses),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(DyedArmorForEmeralds::villagerXp)
            ).apply(i, DyedArmorForEmeralds::new));
    @Override
    public VillagerTrades.ItemListing getItemList() {
        return new VillagerTrades.DyedArmorForEmeralds(item, cost, maxUses, villagerXp);
    }

    /**
     * This must return the constant whose codec is CODEC, or encoding writes a "type" value that
     * decodes with a different codec.
     */
    @Override
    public TradeType type() {
        return TradeType.DYED_ARMOR_FOR_EMERALDS;
    }
}
