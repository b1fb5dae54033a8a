/*
 * In method_60904 of class_9810, the state's method_26217 call is redirected. States whose
 * method_26204 object implements CustomRenderShape report the shape from znt$getCustomRenderShape.
 * All other states fall back to their normal method_26217 value.
 */
package ua.telretro.fabric.mixin.block_entity_render_disabler;

import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_9810;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ua.telretro.interfaces.CustomRenderShape;

@Mixin(class_9810.class)
public class MixinSectionCompiler {

    @Redirect(method = "method_60904", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_26217()Lnet/minecraft/class_2464;"))
    public class_2464 replaceRenderShape(class_2680 blockState) {
        // Pattern matching binds customRenderShape only when the test passes, so the else branch
        // needs no cast.
        if (blockState.method_26204() instanceof CustomRenderShape customRenderShape) {
            return customRenderShape.znt$getCustomRenderShape(blockState);
        } else {
            return blockState.method_26217();
        }
    }
}
