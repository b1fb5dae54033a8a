// Stand-in for Minecraft's MobEffects: a few vanilla effects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed");
    public static final Holder<MobEffect> REGENERATION = register("regeneration");
    public static final Holder<MobEffect> POISON = register("poison");
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");

    private static Holder<MobEffect> register(String id) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(BuiltInRegistries.MOB_EFFECT, id, new MobEffect()));
    }
}
