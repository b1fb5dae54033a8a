/*
 * Replaces the state that method_7712 of class_1747 obtains from method_7707. When that state
 * carries ZNTags.DISABLE_WATERLOGGING, its fluid properties are forced to their empty values
 * before placement continues. Untagged states and null results are returned as computed.
 */
package ua.telretro.fabric.mixin.disable_waterlogging;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3737;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ua.telretro.enums.FluidLoggedType;
import ua.telretro.interfaces.ISimpleFluidloggedBlock;
import ua.telretro.server.ZNTBlockStateProperties;
import ua.telretro.server.ZNTags;

@Mixin(class_1747.class)
public abstract class MixinBlockItem {

    @Shadow protected abstract class_2680 method_7707(class_1750 context);

    @Redirect(method = "method_7712", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1747;method_7707(Lnet/minecraft/class_1750;)Lnet/minecraft/class_2680;"))
    public class_2680 place(class_1747 blockItem, class_1750 useOnContext) {
        class_2680 placeState = method_7707(useOnContext);
        // A null state is returned as is, leaving the caller's own null handling in charge.
        if (placeState == null) return placeState;

        if (placeState.method_26164(ZNTags.DISABLE_WATERLOGGING)) {
            // The two checks are independent, so a block implementing both interfaces has both
            // properties reset. For example, a tagged class_3737 state with field_12508 true is
            // returned with it false.
            if (placeState.method_26204() instanceof class_3737) {
                placeState = placeState.method_11657(class_2741.field_12508, false);
            }
            if (placeState.method_26204() instanceof ISimpleFluidloggedBlock) {
                // FLUIDLOGGED is reset to FluidLoggedType.EMPTY, this mod's counterpart of the
                // boolean reset above.
                placeState = placeState.method_11657(ZNTBlockStateProperties.FLUIDLOGGED, FluidLoggedType.EMPTY);
            }
        }

        return placeState;
    }
}
