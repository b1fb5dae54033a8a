// Stand-in for Minecraft's Potions: a few vanilla potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
    public static final Holder<Potion> WATER = register("water", new Potion());
    public static final Holder<Potion> MUNDANE = register("mundane", new Potion());
    public static final Holder<Potion> THICK = register("thick", new Potion());
    public static final Holder<Potion> AWKWARD = register("awkward", new Potion());
    public static final Holder<Potion> NIGHT_VISION = register("night_vision", new Potion(new MobEffectInstance(MobEffects.NIGHT_VISION, 3600)));
    public static final Holder<Potion> LONG_NIGHT_VISION = register("long_night_vision", new Potion(new MobEffectInstance(MobEffects.NIGHT_VISION, 9600)));
    public static final Holder<Potion> SWIFTNESS = register("swiftness", new Potion(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600)));
    public static final Holder<Potion> POISON = register("poison", new Potion(new MobEffectInstance(MobEffects.POISON, 900)));

    private static Holder<Potion> register(String id, Potion potion) {
        return BuiltInRegistries.POTION.wrapAsHolder(Registry.register(BuiltInRegistries.POTION, id, potion));
    }
}
