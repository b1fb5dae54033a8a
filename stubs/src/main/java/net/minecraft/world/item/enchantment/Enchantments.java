// Stand-in for Minecraft's Enchantments: keys of a few vanilla enchantments, registered with their level range.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = register("protection", 4);
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", 5);
    public static final ResourceKey<Enchantment> EFFICIENCY = register("efficiency", 5);
    public static final ResourceKey<Enchantment> UNBREAKING = register("unbreaking", 3);
    public static final ResourceKey<Enchantment> MENDING = register("mending", 1);

    private static ResourceKey<Enchantment> register(String id, int maxLevel) {
        // Minecraft only creates the key and leaves enchantments to data packs; here each one is
        // also registered, with minimum level 1.
        Registry.register(BuiltInRegistries.ENCHANTMENT, id, new Enchantment(1, maxLevel));
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(id));
    }
}
