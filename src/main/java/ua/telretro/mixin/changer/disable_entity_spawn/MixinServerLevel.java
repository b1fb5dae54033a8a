package ua.telretro.mixin.changer.disable_entity_spawn;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.changer.DisabledEntity;

@Mixin(ServerLevel.class)
public class MixinServerLevel {
    /**
     * Every spawn path adds its entity here, so refusing a disabled type keeps it out of the world.
     */
    @Inject(method = "addFreshEntity", at = @At("HEAD"), cancellable = true)
    public void addFreshEntity(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        if (DisabledEntity.isDisabled(entity)) {
            cir.setReturnValue(false);
        }
    }
}
