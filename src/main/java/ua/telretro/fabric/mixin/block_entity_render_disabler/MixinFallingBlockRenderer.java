/*
 * Inside the five-argument method_3965 of class_901, each call to a state's method_26217 goes
 * through replaceRenderShape. When the object from method_26204 implements CustomRenderShape, that
 * object chooses the shape through znt$getCustomRenderShape. Otherwise the usual method_26217
 * value is returned unchanged.
 */
package ua.telretro.fabric.mixin.block_entity_render_disabler;

import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_901;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ua.telretro.interfaces.CustomRenderShape;

@Mixin(class_901.class)
public class MixinFallingBlockRenderer {

    @Redirect(method = "method_3965(Lnet/minecraft/class_1540;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2680;method_26217()Lnet/minecraft/class_2464;"))
    public class_2464 replaceRenderShape(class_2680 blockState) {
        // The same test appears in the other two redirects, so shapes stay consistent across these
        // call sites.
        if (blockState.method_26204() instanceof CustomRenderShape customRenderShape) {
            return customRenderShape.znt$getCustomRenderShape(blockState);
        } else {
            return blockState.method_26217();
        }
    }
}
