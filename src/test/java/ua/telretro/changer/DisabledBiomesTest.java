/*
 * Builds a Climate.ParameterList of plains, desert and forest. It checks that desert is dropped
 * from the stored values and that a lookup at desert's own point returns the nearest biome that
 * remains.
 */
package ua.telretro.changer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

import org.junit.jupiter.api.Test;

import ua.telretro.GameTest;

/** Desert is disabled in the test config. */
class DisabledBiomesTest extends GameTest {
    @Test
    void desertIsLeftOutOfTheParameterList() {
        Holder<Biome> plains = BuiltInRegistries.BIOME.getHolderOrThrow(Biomes.PLAINS);
        Holder<Biome> forest = BuiltInRegistries.BIOME.getHolderOrThrow(Biomes.FOREST);
        // Desert sits at (1, 0), plains at (0, 0) and forest at (0.8, 0.5). By the first
        // parameter, forest is 0.2 from desert's point and plains is 1.0 from it.
        Climate.ParameterList<Holder<Biome>> list = new Climate.ParameterList<>(List.of(
                Pair.of(Climate.parameters(0, 0), plains),
                Pair.of(Climate.parameters(1, 0), BuiltInRegistries.BIOME.getHolderOrThrow(Biomes.DESERT)),
                Pair.of(Climate.parameters(0.8F, 0.5F), forest)));
        // The remaining entries keep their input order: plains, then forest.
        assertEquals(List.of(plains, forest), list.values().stream().map(Pair::getSecond).toList());
        // Nearest to desert, then forest before plains.
        assertEquals(forest, list.findValue(Climate.target(1, 0)));
    }
}
