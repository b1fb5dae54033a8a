// Stand-in for Minecraft's CreativeModeTabs: a few vanilla tabs, and building every tab's contents.
package net.minecraft.world.item;

import java.util.stream.IntStream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = register("building_blocks", (params, output) -> {
        output.accept(Items.STONE);
        output.accept(Items.COBBLESTONE);
        output.accept(Items.OAK_LOG);
        output.accept(Items.OAK_PLANKS);
        output.accept(Items.OAK_STAIRS);
        output.accept(Items.OAK_SLAB);
        output.accept(Items.STONE_SLAB);
        output.accept(Items.COBBLESTONE_WALL);
    });
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat", (params, output) -> {
        output.accept(Items.IRON_SWORD);
        output.accept(Items.SNOWBALL);
    });
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients", (params, output) -> {
        output.accept(Items.STICK);
        output.accept(Items.REDSTONE);
        output.accept(Items.BOOK);
        HolderLookup<Enchantment> enchantments = params.holders().lookupOrThrow(Registries.ENCHANTMENT);
        generateEnchantmentBookTypesOnlyMaxLevel(output, enchantments, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
        generateEnchantmentBookTypesAllLevels(output, enchantments, CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY);
    });

    private static ResourceKey<CreativeModeTab> register(String id, CreativeModeTab.DisplayItemsGenerator generator) {
        return BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, id, new CreativeModeTab(generator))).orElseThrow();
    }

    private static void generateEnchantmentBookTypesOnlyMaxLevel(CreativeModeTab.Output output, HolderLookup<Enchantment> enchantments, CreativeModeTab.TabVisibility tabVisibility) {
        enchantments.listElements()
                .map(holder -> EnchantedBookItem.createForEnchantment(new EnchantmentInstance(holder, holder.value().getMaxLevel())))
                .forEach(stack -> output.accept(stack, tabVisibility));
    }

    private static void generateEnchantmentBookTypesAllLevels(CreativeModeTab.Output output, HolderLookup<Enchantment> enchantments, CreativeModeTab.TabVisibility tabVisibility) {
        enchantments.listElements()
                .flatMap(holder -> IntStream.rangeClosed(holder.value().getMinLevel(), holder.value().getMaxLevel())
                        .mapToObj(level -> EnchantedBookItem.createForEnchantment(new EnchantmentInstance(holder, level))))
                .forEach(stack -> output.accept(stack, tabVisibility));
    }

    /** Builds every tab's contents, as the client does when the creative inventory opens. */
    public static void tryRebuildTabContents(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
        // Unlike Minecraft, which returns a boolean and skips the rebuild when the cached
        // parameters are unchanged, this stub keeps no cache and rebuilds every tab on each call.
        CreativeModeTab.ItemDisplayParameters params = new CreativeModeTab.ItemDisplayParameters(enabledFeatures, hasPermissions, holders);
        BuiltInRegistries.CREATIVE_MODE_TAB.forEach(tab -> tab.buildContents(params));
    }
}
