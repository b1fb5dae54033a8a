/*
 * Keeps disabled enchantment ids, parsed from DataLoader's list when the class first loads;
 * queries check a holder's registry key location against that set.
 */
package ua.telretro.changer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

import ua.telretro.changer.data_config.DataLoader;

public class DisabledEnchantments {
    private static final Set<ResourceLocation> DISABLED_ENCHANTMENTS = new HashSet<>();

    static {
        for(String id : DataLoader.getInstance().DISABLED_ENCHANTMENTS_ID){
            DISABLED_ENCHANTMENTS.add(ResourceLocation.parse(id));
        }
    }

    public static boolean isNotDisabled(Holder<Enchantment> enchantmentHolder) {
        return !isDisabled(enchantmentHolder);
    }

    public static boolean isDisabled(Holder<Enchantment> enchantmentHolder) {
        // A holder with no registry key yields an empty Optional and is reported as not disabled.
        return enchantmentHolder.unwrapKey().map(key -> DISABLED_ENCHANTMENTS.contains(key.location())).orElse(false);
    }

}
