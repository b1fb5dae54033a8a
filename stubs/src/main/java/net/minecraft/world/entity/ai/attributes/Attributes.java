// Stand-in for Minecraft's Attributes: the attack attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage");
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("generic.attack_knockback");
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed");

    private static Holder<Attribute> register(String id) {
        // Built directly, unlike the game's, which are entries of its attribute registry.
        return new Holder.Reference<>(ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("attribute")), ResourceLocation.withDefaultNamespace(id)), new Attribute("attribute.name." + id));
    }
}
