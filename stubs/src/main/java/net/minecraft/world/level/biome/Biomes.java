// Stand-in for Minecraft's Biomes: keys of a few vanilla biomes, registered so their holders exist.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = register("plains");
    public static final ResourceKey<Biome> DESERT = register("desert");
    public static final ResourceKey<Biome> FOREST = register("forest");

    private static ResourceKey<Biome> register(String id) {
        // Minecraft only creates the key; here an empty Biome is also registered.
        Registry.register(BuiltInRegistries.BIOME, id, new Biome());
        return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id));
    }
}
