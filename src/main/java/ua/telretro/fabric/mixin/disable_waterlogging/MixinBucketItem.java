/*
 * Changes how the bucket class_1755 places its fluid field_7905. use picks the position passed to
 * method_7731. canPlaceLiquid makes method_7731's own capacity check refuse any state tagged
 * DISABLE_WATERLOGGING. emptyContents runs just before method_7731 calls method_8652. If the block
 * at the position is a class_2402 that accepts the fluid, emptyContents fills it through
 * method_10311, runs method_7727 and returns true, which skips that method_8652 call.
 */
package ua.telretro.fabric.mixin.disable_waterlogging;

import net.minecraft.class_1657;
import net.minecraft.class_1755;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2402;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_3611;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.server.ZNTags;

@Mixin(class_1755.class)
public abstract class MixinBucketItem {

    /**
     * The fluid this bucket holds; it drives the acceptance checks and is cast to class_3609 when
     * filling.
     */
    @Shadow @Final private class_3611 field_7905;

    @Shadow protected abstract void method_7727(@Nullable class_1657 player, class_1936 levelAccessor, class_2338 blockPos);

    @Redirect(method = "method_7836", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1755;method_7731(Lnet/minecraft/class_1657;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_3965;)Z"))
    public boolean use(class_1755 instance, class_1657 player, class_1937 level, class_2338 blockPos, class_3965 blockHitResult) {
        // The hit block itself is used if it can hold this bucket's fluid; otherwise the neighbour
        // on the hit face, neighbourPos, is used.
        class_2338 hitPos = blockHitResult.method_17777();
        class_2338 neighbourPos = blockHitResult.method_17777().method_10093(blockHitResult.method_17780());

        // The original hit result is passed on unchanged; only the target position is chosen here.
        return instance.method_7731(
                player,
                level,
                znt$canBlockContainFluid(player, level, hitPos, level.method_8320(hitPos)) ? hitPos : neighbourPos,
                blockHitResult);
    }

    @Redirect(method = "method_7731", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2402;method_10310(Lnet/minecraft/class_1657;Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_3611;)Z"))
    public boolean canPlaceLiquid(class_2402 instance, class_1657 player, class_1922 blockGetter, class_2338 blockPos, class_2680 blockState, class_3611 fluid) {

        // Tagged states are refused before the block is asked, so the tag wins even when the block
        // itself would accept the fluid.
        if (blockState.method_26164(ZNTags.DISABLE_WATERLOGGING))
            return false;

        // Untagged states defer to their own class_2402 answer.
        return ((class_2402) blockState.method_26204()).method_10310(player, blockGetter, blockPos, blockState, fluid);
    }

    @Inject(method = "method_7731", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8652(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Z"), cancellable = true)
    public void emptyContents(class_1657 player, class_1937 level, class_2338 blockPos, class_3965 blockHitResult, CallbackInfoReturnable<Boolean> cir) {

        // The state is read again at blockPos when the injection runs rather than taken from the
        // caller.
        class_2680 blockState = level.method_8320(blockPos);
        if (blockState.method_26204() instanceof class_2402 liquidBlockContainer) {
            if (liquidBlockContainer.method_10310(player, level, blockPos, blockState, this.field_7905)) {
                // method_10311 receives the fluid state that method_15729(false) produces from
                // field_7905. This requires field_7905 to be a class_3609, or the cast throws
                // ClassCastException.
                liquidBlockContainer.method_10311(level, blockPos, blockState, ((class_3609)this.field_7905).method_15729(false));
                this.method_7727(player, level, blockPos);
                // Setting the return value cancels method_7731 before method_8652 runs. If the
                // block refuses, the original path continues unchanged.
                cir.setReturnValue(true);
            }
        }
    }

    @Unique
    protected boolean znt$canBlockContainFluid(@Nullable class_1657 player, class_1937 worldIn, class_2338 posIn, class_2680 blockstate) {
        return blockstate.method_26204() instanceof class_2402
                && ((class_2402)blockstate.method_26204()).method_10310(player, worldIn, posIn, blockstate, this.field_7905);
    }
}
