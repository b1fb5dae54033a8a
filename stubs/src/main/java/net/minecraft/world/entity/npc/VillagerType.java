// Stand-in for Minecraft's VillagerType: the biome look of a villager.
package net.minecraft.world.entity.npc;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class VillagerType {
    /**
     * Only two of the game's seven types exist here.
     */
    public static final VillagerType DESERT = register("desert");
    public static final VillagerType PLAINS = register("plains");
    private final String name;

    private VillagerType(String name) {
        this.name = name;
    }

    private static VillagerType register(String name) {
        return Registry.register(BuiltInRegistries.VILLAGER_TYPE, name, new VillagerType(name));
    }

    @Override
    public String toString() {
        return name;
    }
}
