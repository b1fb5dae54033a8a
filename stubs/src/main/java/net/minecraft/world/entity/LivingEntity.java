// Stand-in for Minecraft's LivingEntity: its active mob effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public boolean addEffect(MobEffectInstance effect) {
        if (!canBeAffected(effect)) return false;
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean canBeAffected(MobEffectInstance effect) {
        // Always true here; the game refuses regeneration and poison for undead mobs such as
        // zombies.
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }
}
