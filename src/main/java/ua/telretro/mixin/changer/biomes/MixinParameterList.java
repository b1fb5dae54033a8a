package ua.telretro.mixin.changer.biomes;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import ua.telretro.changer.DisabledBiomes;

@Mixin(Climate.ParameterList.class)
public class MixinParameterList<T> {
    /**
     * World generation picks biomes from this list, so points whose value is a disabled biome are
     * left out before the list is stored; findValue then answers the nearest allowed biome.
     */
    @ModifyVariable(method = "<init>", at = @At(value = "CTOR_HEAD", args = "enforce=POST_DELEGATE"), argsOnly = true)
    private List<Pair<Climate.ParameterPoint, T>> removeDisabledBiomes(List<Pair<Climate.ParameterPoint, T>> values) {
        return values.stream().filter(pair -> !znt$isDisabledBiome(pair.getSecond())).toList();
    }

    @Unique
    @SuppressWarnings("unchecked")
    private static boolean znt$isDisabledBiome(Object value) {
        return value instanceof Holder<?> holder && holder.unwrapKey()
                .map(key -> DisabledBiomes.isDisabled((ResourceKey<Biome>) key)).orElse(false);
    }
}
