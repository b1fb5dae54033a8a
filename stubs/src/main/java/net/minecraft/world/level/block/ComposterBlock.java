// Stand-in for Minecraft's ComposterBlock: the chance each item raises the compost level.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class ComposterBlock extends Block {
    public static final Object2FloatMap<ItemLike> COMPOSTABLES = new Object2FloatOpenHashMap<>();

    public ComposterBlock(Properties properties) {
        super(properties);
    }

    /**
     * Two items only; unlisted ones read 0, where Minecraft gives -1.
     */
    public static void bootStrap() {
        add(0.65F, Items.WHEAT);
        add(0.85F, Items.BREAD);
    }

    private static void add(float chance, ItemLike item) {
        COMPOSTABLES.put(item.asItem(), chance);
    }
}
