/*
 * Tracks mob effects disabled by data config; isDisabled compares the effect behind an instance's
 * holder, so any duration or amplifier of a disabled effect matches.
 */
package ua.telretro.changer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

import ua.telretro.changer.data_config.DataLoader;

public class DisabledEffects {
    private static final Set<MobEffect> DISABLED_EFFECTS = new HashSet<>();

    public static void init(){
        DataLoader.addAllDisabledEffects(DISABLED_EFFECTS);
    }

    public static boolean isDisabled(MobEffectInstance mobEffectInstance){
        return DISABLED_EFFECTS.contains(mobEffectInstance.getEffect().value());
    }
}
