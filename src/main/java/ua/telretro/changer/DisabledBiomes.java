/*
 * Keeps the biome keys disabled by data config: init copies them from DataLoader, and isDisabled
 * tests key membership, returning false for any biome before init.
 */
package ua.telretro.changer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

import ua.telretro.changer.data_config.DataLoader;

public class DisabledBiomes {
    private static final Set<ResourceKey<Biome>> DISABLED_BIOMES = new HashSet<>();

    public static void init(){
        DataLoader.addAllDisabledBiomes(DISABLED_BIOMES);
    }

    public static boolean isDisabled(ResourceKey<Biome> biome){
        return DISABLED_BIOMES.contains(biome);
    }
}
