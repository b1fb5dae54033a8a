// Stand-in for Minecraft's MerchantOffer: what a trader asks and gives, and its limits.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost baseCostA;
    private final Optional<ItemCost> costB;
    private final ItemStack result;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, Optional.empty(), result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getCostA() {
        // Returns the base cost as is, while Minecraft adds demand and special-price changes,
        // clamped to the stack size.
        return baseCostA.itemStack();
    }

    public ItemStack getCostB() {
        return costB.map(ItemCost::itemStack).orElse(ItemStack.EMPTY);
    }

    public ItemStack getResult() {
        return result;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public int getXp() {
        return xp;
    }

    public float getPriceMultiplier() {
        return priceMultiplier;
    }
}
