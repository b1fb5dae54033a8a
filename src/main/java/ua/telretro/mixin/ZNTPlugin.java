/*
 * Loads the mod's Config once in onLoad and uses it to choose, for each mixin class, whether it is
 * applied. Mixins in the logged_fluids package go in only when lavalogged is true, and every other
 * mixin is applied. The remaining hooks do nothing or return null.
 */
package ua.telretro.mixin;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

import ua.telretro.config.Config;

/**
 * Config plugin of the shared mixin config. It reads config.json once, when Mixin loads it, and
 * applies the logged_fluids mixins only when lavalogged is on.
 */
public class ZNTPlugin implements IMixinConfigPlugin {
    private static final String LOGGED_FLUIDS_PACKAGE = "ua.telretro.mixin.logged_fluids.";
    /**
     * Set by onLoad. Mixin calls onLoad before shouldApplyMixin, so the lavalogged check below
     * never finds it unset.
     */
    public static Config config;

    @Override
    public void onLoad(String mixinPackage) {
        config = Config.load();
    }

    @Override
    public String getRefMapperConfig() {
        // Null tells Mixin to use its default refmap.
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // The trailing dot in the prefix keeps a package such as logged_fluids2 from matching.
        // Example: ua.telretro.mixin.logged_fluids.MixinBlockStateBase with lavalogged false gives
        // false and is skipped.
        return !mixinClassName.startsWith(LOGGED_FLUIDS_PACKAGE) || config.lavalogged();
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public List<String> getMixins() {
        // Null adds no mixins beyond those listed in the config file.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
