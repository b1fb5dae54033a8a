/*
 * Describes a treasure map sale. CODEC reads a structure tag to search for, the map's display name
 * and the decoration marking the target, plus optional cost, uses and xp. getItemList builds the
 * vanilla TreasureMapForEmeralds listing from them.
 */
package ua.telretro.changer.data_config.villagers.trades;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;

public record TreasureMapForEmeralds(
        int emeraldCost,
        TagKey<Structure> destination,
        String displayName,
        Holder<MapDecorationType> destinationType,
        int maxUses,
        int villagerXp
) implements Trade {
    /**
     * destination names a tag rather than a single structure and is written as a bare id without a
     * leading #, because TagKey.codec reads a plain id. displayName is passed on as the string
     * given. destinationType resolves through the map decoration registry, so an unknown id fails
     * decoding.
     */
    public static final MapCodec<TreasureMapForEmeralds> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.optionalFieldOf("emeraldCost", 1).forGetter(TreasureMapForEmeralds::emeraldCost),
            TagKey.codec(Registries.STRUCTURE).fieldOf("destination").forGetter(TreasureMapForEmeralds::destination),
            Codec.STRING.fieldOf("displayName").forGetter(TreasureMapForEmeralds::displayName),
            BuiltInRegistries.MAP_DECORATION_TYPE.holderByNameCodec().fieldOf("destinationType").forGetter(TreasureMapForEmeralds::destinationType),
            Codec.INT.optionalFieldOf("maxUses", 16).forGetter(TreasureMapForEmeralds::maxUses),
            Codec.INT.optionalFieldOf("villagerXp", 2).forGetter(TreasureMapForEmeralds::villagerXp)
    ).apply(i, TreasureMapForEmeralds::new));
    @Override
    public VillagerTrades.ItemListing getItemList() {
        return new VillagerTrades.TreasureMapForEmeralds(emeraldCost, destination, displayName, destinationType, maxUses, villagerXp);
    }

    @Override
    public TradeType type() {
        return TradeType.TREASURE_MAP_FOR_EMERALDS;
    }
}
