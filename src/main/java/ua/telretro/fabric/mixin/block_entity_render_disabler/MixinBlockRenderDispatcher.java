/*
 * Within method_23071 of class_776, every call to a state's method_26217 goes through
 * replaceRenderShape. If the object returned by method_26204 implements CustomRenderShape, its
 * znt$getCustomRenderShape result is used. Any other state keeps its ordinary method_26217 result.
 */
package ua.telretro.fabric.mixin.block_entity_render_disabler;

import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_776;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ua.telretro.interfaces.CustomRenderShape;

@Mixin(class_776.class)
public class MixinBlockRenderDispatcher {

    @Redirect(method = "method_23071", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_26217()Lnet/minecraft/class_2464;"))
    public class_2464 replaceRenderShape(class_2680 blockState) {
        // The check is on the object from method_26204 rather than on the state, so one
        // implementation answers for all of its states.
        if (blockState.method_26204() instanceof CustomRenderShape customRenderShape) {
            return customRenderShape.znt$getCustomRenderShape(blockState);
        } else {
            return blockState.method_26217();
        }
    }
}
