/*
 * Replaces the game's potion brewing setup. At the head of bootstrap it builds a fresh
 * PotionBrewing from the given feature flags, fills it only through RegisterPotionRecipes, and
 * returns that result instead.
 */
package ua.telretro.mixin.changer.potions;

import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.alchemy.PotionBrewing;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.telretro.changer.RegisterPotionRecipes;

@Mixin(PotionBrewing.class)
public class MixinPotionBrewing {

	@Inject(method = "bootstrap(Lnet/minecraft/world/flag/FeatureFlagSet;)Lnet/minecraft/world/item/alchemy/PotionBrewing;", at = @At("HEAD"), cancellable = true)
	private static void customBootstrap(FeatureFlagSet featureFlagSet, CallbackInfoReturnable<PotionBrewing> cir) {
		PotionBrewing.Builder builder = new PotionBrewing.Builder(featureFlagSet);
		RegisterPotionRecipes.register(builder);
		// Setting a return value on this cancellable callback skips the original method body, so
		// the result holds only the recipes that register added to the fresh builder.
		cir.setReturnValue(builder.build());
	}

}
