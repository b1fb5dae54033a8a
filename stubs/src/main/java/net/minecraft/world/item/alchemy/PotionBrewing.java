// Stand-in for Minecraft's PotionBrewing: the brewing stand's containers and mixes, built once per server.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class PotionBrewing {
    private final List<Item> containers;
    private final List<Mix<Holder<Potion>>> potionMixes;
    private final List<Mix<Item>> containerMixes;

    PotionBrewing(List<Item> containers, List<Mix<Holder<Potion>>> potionMixes, List<Mix<Item>> containerMixes) {
        this.containers = containers;
        this.potionMixes = potionMixes;
        this.containerMixes = containerMixes;
    }

    public boolean isContainer(Item item) {
        return containers.contains(item);
    }

    /** The potion brewed from the potion and the ingredient, or null. */
    public Holder<Potion> mix(Holder<Potion> potion, Item ingredient) {
        return potionMixes.stream().filter(m -> m.from.value() == potion.value() && m.ingredient == ingredient).findFirst().map(Mix::to).orElse(null);
    }

    /** The container the ingredient turns the container into, or null. */
    public Item mixContainer(Item container, Item ingredient) {
        return containerMixes.stream().filter(m -> m.from == container && m.ingredient == ingredient).findFirst().map(Mix::to).orElse(null);
    }

    public static PotionBrewing bootstrap(FeatureFlagSet enabledFeatures) {
        Builder builder = new Builder(enabledFeatures);
        addVanillaMixes(builder);
        return builder.build();
    }

    public static void addVanillaMixes(Builder builder) {
        builder.addContainer(Items.POTION);
        builder.addContainer(Items.SPLASH_POTION);
        builder.addContainer(Items.LINGERING_POTION);
        builder.addContainerRecipe(Items.POTION, Items.GUNPOWDER, Items.SPLASH_POTION);
        builder.addContainerRecipe(Items.SPLASH_POTION, Items.DRAGON_BREATH, Items.LINGERING_POTION);
        builder.addMix(Potions.WATER, Items.GLOWSTONE_DUST, Potions.THICK);
        builder.addMix(Potions.WATER, Items.REDSTONE, Potions.MUNDANE);
        builder.addMix(Potions.WATER, Items.NETHER_WART, Potions.AWKWARD);
        builder.addStartMix(Items.GOLDEN_CARROT, Potions.NIGHT_VISION);
        builder.addMix(Potions.NIGHT_VISION, Items.REDSTONE, Potions.LONG_NIGHT_VISION);
        builder.addStartMix(Items.SUGAR, Potions.SWIFTNESS);
        builder.addStartMix(Items.SPIDER_EYE, Potions.POISON);
    }

    record Mix<T>(T from, Item ingredient, T to) {
    }

    public static class Builder {
        private final List<Item> containers = new ArrayList<>();
        private final List<Mix<Holder<Potion>>> potionMixes = new ArrayList<>();
        private final List<Mix<Item>> containerMixes = new ArrayList<>();

        /**
         * Unlike Minecraft's builder, this one ignores the feature flags, so containers and mixes
         * are never skipped for disabled features.
         */
        public Builder(FeatureFlagSet enabledFeatures) {
        }

        public void addContainerRecipe(Item input, Item reagent, Item result) {
            // Minecraft throws IllegalArgumentException here, and in addContainer, when a
            // container is not a potion item; this stub accepts any item.
            containerMixes.add(new Mix<>(input, reagent, result));
        }

        public void addContainer(Item container) {
            containers.add(container);
        }

        public void addMix(Holder<Potion> input, Item reagent, Holder<Potion> result) {
            potionMixes.add(new Mix<>(input, reagent, result));
        }

        public void addStartMix(Item reagent, Holder<Potion> result) {
            addMix(Potions.WATER, reagent, Potions.MUNDANE);
            addMix(Potions.AWKWARD, reagent, result);
        }

        public PotionBrewing build() {
            return new PotionBrewing(List.copyOf(containers), List.copyOf(potionMixes), List.copyOf(containerMixes));
        }
    }
}
