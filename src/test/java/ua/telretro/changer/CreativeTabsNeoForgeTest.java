/*
 * Rebuilds the creative tabs while an extra listener is registered on NeoForgeLoader.MOD_BUS, then
 * reuses the assertions of DisabledItemsTest and DisabledEnchantmentsTest.
 */
package ua.telretro.changer;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.junit.jupiter.api.Test;

import standin.NeoForgeLoader;
import ua.telretro.GameTest;

/** The tabs as NeoForge builds them, through EventHooks and the mod bus. */
class CreativeTabsNeoForgeTest extends GameTest {
    @Test
    void disabledStackFromAListenerDoesNotThrowAndIsLeftOut() {
        // The listener adds a snowball, which is a disabled item, to each tab's build event. The
        // combat tab must still hold only the sword.
        Consumer<BuildCreativeModeTabContentsEvent> listener = event -> event.accept(new ItemStack(Items.SNOWBALL));
        NeoForgeLoader.MOD_BUS.addListener(BuildCreativeModeTabContentsEvent.class, listener);
        try {
            DisabledItemsTest.assertCombatTabHoldsOnlyTheSword();
        } finally {
            // The listener is unregistered in finally, so it cannot stay on the shared bus for
            // other tests.
            NeoForgeLoader.MOD_BUS.unregister(listener);
        }
    }

    @Test
    void enchantedBooksLeaveOutSharpness() {
        DisabledEnchantmentsTest.assertBooksLeaveOutSharpness();
    }
}
