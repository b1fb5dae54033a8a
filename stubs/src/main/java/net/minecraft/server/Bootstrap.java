// Stand-in for Minecraft's Bootstrap: fills the registries with the stand-in's vanilla content.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Bootstrap {
    private static boolean done;

    public static void bootStrap() {
        if (done) return;
        done = true;
        // Exists to run these classes' static registrations; Minecraft's bootstrap also freezes
        // and validates the registries afterwards.
        Object[] content = {Items.AIR, EntityType.PIG, BlockEntityType.CHEST, MobEffects.MOVEMENT_SPEED, Potions.WATER, Enchantments.SHARPNESS,
                Biomes.PLAINS, VillagerTrades.TRADES, CreativeModeTabs.COMBAT};
        FireBlock.bootStrap();
        ComposterBlock.bootStrap();
    }
}
