// Stand-in for Minecraft's EnchantmentProvider: only its registry key is used.
package net.minecraft.world.item.enchantment.providers;

public interface EnchantmentProvider {
}
