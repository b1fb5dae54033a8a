/*
 * Creates a zombie in the overworld and checks that addEffect refuses poison, returning false and
 * leaving no effect, while speed is applied as usual. So the refusal applies to the one effect,
 * not to all effects.
 */
package ua.telretro.changer;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.Test;

import ua.telretro.GameTest;

/** Poison is disabled in the test config. */
class DisabledEffectsTest extends GameTest {
    @Test
    void poisonIsRefusedSpeedApplies() {
        Zombie zombie = EntityType.ZOMBIE.create(server.overworld());
        assertFalse(zombie.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 1)));
        assertFalse(zombie.hasEffect(MobEffects.POISON));
        // Speed is the control: a refused effect must not block other effects on the same entity.
        assertTrue(zombie.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200)));
        assertTrue(zombie.hasEffect(MobEffects.MOVEMENT_SPEED));
    }
}
