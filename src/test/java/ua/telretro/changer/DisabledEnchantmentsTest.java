/*
 * Checks that sharpness is left out in four places: the enchanting choices, a newly built
 * ItemEnchantments, enchanting a stack, and the enchanted books in the creative tabs. name turns a
 * holder and a level into a "path level" string, so results compare as readable lists. books turns
 * each enchanted book into such a string, joining several enchantments with "+".
 * CreativeTabsNeoForgeTest also calls assertBooksLeaveOutSharpness.
 */
package ua.telretro.changer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;

import ua.telretro.GameTest;

/** Sharpness is disabled in the test config. */
class DisabledEnchantmentsTest extends GameTest {
    @Test
    void sharpnessIsNeverOfferedKeptAppliedOrBooked() {
        // The choices are computed at power 30 for an iron sword over every registered
        // enchantment. Each choice is turned into a "path level" string and compared in order.
        List<String> offered = EnchantmentHelper.getAvailableEnchantmentResults(30, new ItemStack(Items.IRON_SWORD),
                BuiltInRegistries.ENCHANTMENT.listElements().map(h -> h)).stream().map(e -> name(e.enchantment, e.level)).toList();
        assertEquals(List.of("protection 3", "efficiency 3", "unbreaking 3", "mending 1"), offered);

        Holder<Enchantment> sharpness = BuiltInRegistries.ENCHANTMENT.getHolderOrThrow(Enchantments.SHARPNESS);
        Holder<Enchantment> unbreaking = BuiltInRegistries.ENCHANTMENT.getHolderOrThrow(Enchantments.UNBREAKING);
        Object2IntOpenHashMap<Holder<Enchantment>> levels = new Object2IntOpenHashMap<>();
        levels.put(sharpness, 2);
        levels.put(unbreaking, 2);
        // The map given to the constructor holds sharpness 2 and unbreaking 2, but the result
        // keeps only unbreaking.
        assertEquals(Set.of(unbreaking), new ItemEnchantments(levels, true).keySet());

        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        sword.enchant(unbreaking, 2);
        ItemEnchantments before = sword.getEnchantments();
        // Enchanting with sharpness leaves the component untouched. assertSame requires the very
        // same instance, not just an equal one.
        sword.enchant(sharpness, 3);
        assertSame(before, sword.getEnchantments());
        assertEquals(2, before.getLevel(unbreaking));

        assertBooksLeaveOutSharpness();
    }

    /** Max-level books in the tab, every level in search; a book per enchantment, none for sharpness. */
    static void assertBooksLeaveOutSharpness() {
        // The tabs are rebuilt first, so their contents reflect the current disabled list.
        CreativeModeTabs.tryRebuildTabContents(FeatureFlagSet.of(), true, server.registryAccess());
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.INGREDIENTS);
        // The tab shows one book per enchantment at its highest level. The search tab below shows
        // one book per level, from 1 up to that maximum.
        assertEquals("[protection 4, efficiency 5, unbreaking 3, mending 1]", books(tab.getDisplayItems()));
        assertEquals("[protection 1, protection 2, protection 3, protection 4, efficiency 1, efficiency 2, efficiency 3, efficiency 4, efficiency 5, "
                + "unbreaking 1, unbreaking 2, unbreaking 3, mending 1]", books(tab.getSearchTabDisplayItems()));
    }

    private static String books(Collection<ItemStack> stacks) {
        // Each book becomes its stored enchantments joined by "+", for example "mending 1". The
        // list's toString adds the brackets and commas that the expected strings use.
        return stacks.stream().filter(s -> s.is(Items.ENCHANTED_BOOK)).map(s -> s.get(DataComponents.STORED_ENCHANTMENTS)).map(e -> e.keySet().stream()
                .map(h -> name(h, e.getLevel(h))).collect(Collectors.joining("+"))).toList().toString();
    }

    private static String name(Holder<Enchantment> enchantment, int level) {
        // unwrapKey throws for a holder that has no registry key. getPath drops the namespace, so
        // minecraft:sharpness becomes "sharpness".
        return enchantment.unwrapKey().orElseThrow().location().getPath() + " " + level;
    }
}
