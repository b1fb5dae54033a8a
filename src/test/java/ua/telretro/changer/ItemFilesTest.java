/*
 * Checks values set by the test config files: the durability, stack size and attribute modifiers
 * of the iron sword and the compass; the fire odds for the redstone block; and the compost chances
 * for redstone and rotten flesh. modifiers renders each attribute entry as "attribute-path
 * modifier-id amount slot".
 */
package ua.telretro.changer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import ua.telretro.GameTest;

/** The Fabric test config's item_stack_overrides, block_flammable and block_commpostables files. */
class ItemFilesTest extends GameTest {
    @Test
    void itemOverridesReplaceBaseValues() {
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        // The iron sword must report a max damage of 500 and a stack size of 1.
        assertEquals(List.of(500, 1), List.of(sword.getMaxDamage(), sword.getMaxStackSize()));
        assertEquals(List.of("generic.attack_damage minecraft:base_attack_damage 8.5 MAINHAND",
                "generic.attack_speed minecraft:base_attack_speed -4.0 MAINHAND"), modifiers(Items.IRON_SWORD));
        ItemStack compass = new ItemStack(Items.COMPASS);
        assertEquals(List.of(0, 16), List.of(compass.getMaxDamage(), compass.getMaxStackSize()));
        // The compass gets a single knockback modifier of 10.0 in the main hand, with an id in the
        // znt namespace, while its max damage stays 0.
        assertEquals(List.of("generic.attack_knockback znt:base_attack_knockback 10.0 MAINHAND"), modifiers(Items.COMPASS));
        // The unknown id resolves to air, which is left as it was.
        assertEquals(0, new ItemStack(Items.AIR).getMaxDamage());
    }

    @Test
    void flammableBlockTakesConfiguredOdds() {
        BlockState redstone = Blocks.REDSTONE_BLOCK.defaultBlockState();
        FireBlock fire = (FireBlock) Blocks.FIRE;
        // The redstone block must take an ignite odds of 60 and a burn odds of 100.
        assertEquals(List.of(60, 100), List.of(fire.getIgniteOdds(redstone), fire.getBurnOdds(redstone)));
    }

    @Test
    void compostablesTakeConfiguredChance() {
        // Redstone must have a compost chance of 1.0 and rotten flesh 0.65, each taken from the
        // file.
        assertEquals(1.0F, ComposterBlock.COMPOSTABLES.getFloat(Items.REDSTONE));
        assertEquals(0.65F, ComposterBlock.COMPOSTABLES.getFloat(Items.ROTTEN_FLESH));
    }

    private static List<String> modifiers(Item item) {
        // The amount is turned into a string through "" + double, so 8.5 and -4.0 print with their
        // decimal point, matching the expected strings.
        return new ItemStack(item).get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().stream().map(e -> String.join(" ",
                e.attribute().unwrapKey().orElseThrow().location().getPath(), e.modifier().id().toString(), "" + e.modifier().amount(), e.slot().name())).toList();
    }
}
