// Stand-in for Minecraft's Enchantment: only its level range.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
    private final int minLevel;
    private final int maxLevel;

    public Enchantment(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
