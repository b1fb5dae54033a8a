/*
 * Keeps any effect that DisabledEffects reports as disabled off living entities by answering false
 * from canBeAffected before vanilla's own checks run.
 */
package ua.telretro.mixin.changer.effects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.changer.DisabledEffects;

@Mixin(LivingEntity.class)
public class MixinLivingEntity {
    /**
     * addEffect asks canBeAffected first, so answering false here keeps a disabled effect off every
     * living entity.
     */
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    public void canBeAffected(MobEffectInstance effectInstance, CallbackInfoReturnable<Boolean> cir) {
        if (DisabledEffects.isDisabled(effectInstance)) {
            // A return value on this cancellable HEAD inject ends canBeAffected at once. Enabled
            // effects fall through to the vanilla logic.
            cir.setReturnValue(false);
        }
    }
}
