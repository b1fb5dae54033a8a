/*
 * Describes a suspicious stew sale. CODEC requires the stew effects in the vanilla
 * SuspiciousStewEffects format and defaults villagerXp and priceMultiplier to 2 and 0.05, and
 * getItemList hands the three values to the vanilla SuspiciousStewForEmerald listing.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.component.SuspiciousStewEffects;

public record SuspiciousStewForEmerald(
        SuspiciousStewEffects suspiciousStewEffects,
        int villagerXp,
        float priceMultiplier
) implements Trade{
    /**
     * No emerald cost or use limit is read here, because the vanilla constructor takes only these
     * three values, so they cannot be set from config for this trade kind.
     */
    public static final MapCodec<SuspiciousStewForEmerald> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            SuspiciousStewEffects.CODEC.fieldOf("suspiciousStewEffects").forGetter(SuspiciousStewForEmerald::suspiciousStewEffects),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(SuspiciousStewForEmerald::villagerXp),
            Codec.FLOAT.optionalFieldOf("priceMultiplier", 0.05f).forGetter(SuspiciousStewForEmerald::priceMultiplier)
    ).apply(i, SuspiciousStewForEmerald::new));
    @Override
    public VillagerTrades.ItemListing getItemList() {
        return new VillagerTrades.SuspiciousStewForEmerald(suspiciousStewEffects, villagerXp, priceMultiplier);
    }

    @Override
    public TradeType type() {
        return TradeType.SUSPICIOUS_STEW_FOR_EMERALD;
    }
}
