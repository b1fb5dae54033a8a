// Stand-in for Minecraft's EnchantmentHelper: what an enchanting power can give an item.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    /** One random result of the power applied to the stack (the stand-in's selectEnchantment picks one). */
    public static ItemStack enchantItem(RandomSource random, ItemStack stack, int level, Stream<Holder<Enchantment>> possibleEnchantments) {
        List<EnchantmentInstance> results = getAvailableEnchantmentResults(level, stack, possibleEnchantments);
        if (!results.isEmpty()) {
            EnchantmentInstance result = results.get(random.nextInt(results.size()));
            stack.enchant(result.enchantment, result.level);
        }
        return stack;
    }

    /** Each enchantment at the highest level whose cost 1 + 10 * (level - 1) the power reaches; a mutable list. */
    public static List<EnchantmentInstance> getAvailableEnchantmentResults(int level, ItemStack stack, Stream<Holder<Enchantment>> possibleEnchantments) {
        List<EnchantmentInstance> results = new ArrayList<>();
        possibleEnchantments.forEach(holder -> {
            for (int l = holder.value().getMaxLevel(); l >= holder.value().getMinLevel(); l--) {
                if (1 + 10 * (l - 1) <= level) {
                    results.add(new EnchantmentInstance(holder, l));
                    break;
                }
            }
        });
        return results;
    }
}
