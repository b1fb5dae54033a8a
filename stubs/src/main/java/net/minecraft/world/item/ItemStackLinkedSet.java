// Stand-in for Minecraft's ItemStackLinkedSet: stacks counted equal by item and components.
package net.minecraft.world.item;

import it.unimi.dsi.fastutil.Hash;
import it.unimi.dsi.fastutil.objects.ObjectLinkedOpenCustomHashSet;

import java.util.Objects;
import java.util.Set;

public class ItemStackLinkedSet {
    public static final Hash.Strategy<? super ItemStack> TYPE_AND_TAG = new Hash.Strategy<ItemStack>() {
        @Override
        public int hashCode(ItemStack stack) {
            return stack == null ? 0 : Objects.hash(stack.getItem(), stack.getComponents().asMap());
        }

        @Override
        public boolean equals(ItemStack a, ItemStack b) {
            return a == b || a != null && b != null && a.isEmpty() == b.isEmpty() && a.getItem() == b.getItem()
                    && a.getComponents().asMap().equals(b.getComponents().asMap());
        }
    };

    public static Set<ItemStack> createTypeAndComponentsSet() {
        return new ObjectLinkedOpenCustomHashSet<>(TYPE_AND_TAG);
    }
}
