/*
 * Checks the disabled-item rules from several sides. An item is found by Item, by string id and by
 * ResourceLocation. Its stacks are empty with count 0, creative tabs leave it out, ingredients
 * show a barrier in its place, and network encoding turns it into an empty stack. Stick is the
 * enabled control throughout, and assertCombatTabHoldsOnlyTheSword is shared with
 * CreativeTabsNeoForgeTest.
 */
package ua.telretro.changer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.junit.jupiter.api.Test;

import ua.telretro.GameTest;

/** Stone and snowball are disabled in the test config. */
class DisabledItemsTest extends GameTest {
    @Test
    void disabledStacksAreEmptyLeftOutOfTabsShownAsBarriersAndSent() {
        assertTrue(DisableItem.isDisabled(Items.STONE) && DisableItem.isDisabled("minecraft:snowball")
                && DisableItem.isDisabled(ResourceLocation.parse("minecraft:stone")));
        assertFalse(DisableItem.isDisabled(Items.STICK) || DisableItem.isDisabled("minecraft:stick"));
        ItemStack stone = new ItemStack(Items.STONE, 5);
        // A stack made with 5 stone reports itself empty with count 0, while the stick stack below
        // keeps its 5.
        assertTrue(stone.isEmpty());
        assertEquals(0, stone.getCount());
        assertEquals(5, new ItemStack(Items.STICK, 5).getCount());

        assertCombatTabHoldsOnlyTheSword();

        // The first item an ingredient shows is a barrier for stone but stays a stick for stick.
        assertEquals(Items.BARRIER, ingredient("stone").getItems()[0].getItem());
        assertEquals(Items.STICK, ingredient("stick").getItems()[0].getItem());

        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        // The buffer receives a list of stone ×5 and stick ×2, then a single empty stack, and is
        // read back in the same order.
        ItemStack.LIST_STREAM_CODEC.encode(buf, List.of(stone, new ItemStack(Items.STICK, 2)));
        ItemStack.STREAM_CODEC.encode(buf, ItemStack.EMPTY);
        List<ItemStack> read = ItemStack.LIST_STREAM_CODEC.decode(buf);
        // The stone entry decodes as empty, just like the ItemStack.EMPTY written after the list.
        assertTrue(read.get(0).isEmpty() && ItemStack.STREAM_CODEC.decode(buf).isEmpty());
        // The stick keeps its count: the stack's text is "2 " followed by the item.
        assertEquals("2 " + Items.STICK, read.get(1).toString());
    }

    /** Building the tabs must not fail on the snowball, and leaves it out. */
    static void assertCombatTabHoldsOnlyTheSword() {
        // The tabs are rebuilt on each call, so the contents include any listeners the caller has
        // registered.
        CreativeModeTabs.tryRebuildTabContents(FeatureFlagSet.of(), true, server.registryAccess());
        assertEquals(List.of(Items.IRON_SWORD),
                BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.COMBAT).getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    private static Ingredient ingredient(String id) {
        // The ingredient is parsed from {"item": "minecraft:<id>"}. getOrThrow turns a parse error
        // into an exception that fails the test.
        return Ingredient.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"item\": \"minecraft:" + id + "\"}")).getOrThrow();
    }
}
