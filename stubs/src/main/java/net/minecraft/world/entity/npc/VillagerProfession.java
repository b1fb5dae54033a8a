// Stand-in for Minecraft's VillagerProfession: a profession by its plain name ("farmer").
package net.minecraft.world.entity.npc;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public record VillagerProfession(String name) {
    public static final VillagerProfession NONE = register("none");
    public static final VillagerProfession CARTOGRAPHER = register("cartographer");
    public static final VillagerProfession FARMER = register("farmer");
    public static final VillagerProfession FISHERMAN = register("fisherman");
    public static final VillagerProfession FLETCHER = register("fletcher");
    public static final VillagerProfession LEATHERWORKER = register("leatherworker");
    public static final VillagerProfession LIBRARIAN = register("librarian");
    public static final VillagerProfession WEAPONSMITH = register("weaponsmith");

    private static VillagerProfession register(String name) {
        return Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, name, new VillagerProfession(name));
    }

    @Override
    public String toString() {
        return name;
    }
}
