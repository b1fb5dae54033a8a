/*
 * Raises a block state's light emission to at least the light level of the fluid in its
 * FLUIDLOGGED property, once vanilla has computed its own value.
 */
package ua.telretro.mixin.logged_fluids;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.server.ZNTBlockStateProperties;

/**
 * A fluidlogged state gives off the light of the fluid it holds, so lava-logged blocks glow.
 */
@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class MixinBlockStateBase {

    @Inject(at = @At("RETURN"), method = "getLightEmission", cancellable = true)
    public void getLightEmission(CallbackInfoReturnable<Integer> cir) {
        // The double cast lets the mixin code treat itself as the BlockState instance it is merged
        // into.
        BlockState blockState = (BlockState) (Object) this;
        // States without the property keep the vanilla result, because getValue would reject them.
        if (blockState.hasProperty(ZNTBlockStateProperties.FLUIDLOGGED)) {
            // Max keeps the brighter of the two values. Example: a block returning 0 that holds a
            // fluid of level 15 returns 15.
            cir.setReturnValue(Math.max(cir.getReturnValue(), blockState.getValue(ZNTBlockStateProperties.FLUIDLOGGED).getLightLevel()));
        }
    }
}
