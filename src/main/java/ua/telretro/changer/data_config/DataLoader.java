/*
 * Holds the mod's runtime configuration: seven sets of disabled ids, item stat overrides, and
 * flammability and compost tables. All of them are filled from JSON files through the DataBase
 * loaders when an instance is built. The static initializer builds the first instance, and each
 * constructor run ends by publishing itself as the shared instance, so the static helpers read the
 * most recently loaded data. Those helpers turn stored "namespace:path" strings into registry
 * objects or keys and hand them to caller-supplied sets or consumers. onChangeOverrides pushes
 * item overrides into items that implement ItemStackPropertyChanger.
 */
package ua.telretro.changer.data_config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import ua.telretro.changer.data_config.potions.PotionRecipeRegister;
import ua.telretro.interfaces.ItemStackPropertyChanger;

public class DataLoader extends DataBase {

    /**
     * The sets hold raw id strings exactly as written in their files. Lookups happen only when a
     * helper reads them.
     */
    public final Set<String> DISABLED_ITEMS_ID = new HashSet<>();
    public final Set<String> DISABLED_EFFECTS_ID = new HashSet<>();
    public final Set<String> DISABLED_BIOMES_ID = new HashSet<>();
    public final Set<String> DISABLED_ENCHANTMENTS_ID = new HashSet<>();
    public final Set<String> DISABLED_RECIPE = new HashSet<>();
    public final Set<String> DISABLED_ENTITY_ID = new HashSet<>();
    public final Set<String> DISABLED_BLOCK_ENTITY_RENDERER_ID = new HashSet<>();
    /**
     * Keyed by item id, filled from item_stack_overrides.json and read by onChangeOverrides.
     */
    public final Map<String, ItemDataOverrides> ITEM_OVERRIDES = new HashMap<>();
    /**
     * This field is final, so it must be assigned in the constructor. It is loaded through
     * PotionRecipeRegister rather than through the DataBase helpers.
     */
    public final PotionRecipeRegister.PotionRecipes POTION_RECIPES;
    public final Map<String, DataLoader.ItemDataFlammable> BLOCK_FLAMMABLE = new HashMap<>();
    public final Map<String, DataLoader.ItemDataCompostables> ITEMS_COMPOSTABLES = new HashMap<>();
    /**
     * These initializers run after DataBase's constructor, so directory is already set and created
     * when the paths are built.
     */
    public final Path potionRecipesFilePath = Path.of(directory.getAbsolutePath(), "potion_recipes.json");
    /**
     * Only the path is computed here; nothing in this class reads that folder.
     */
    public final Path villagerTradesDirectory = Path.of(directory.getAbsolutePath(), "villager_trades");
    
    /**
     * Assigned at the end of each constructor, so a new DataLoader replaces the shared instance
     * only after all its files are loaded.
     */
    private static DataLoader INSTANCE;
    static {
        // Class initialization builds and publishes the first instance, so getInstance returns it
        // once initialization completes.
        new DataLoader();
    }
    
    public DataLoader() {
        // Pairs each flat file name with the set it fills. Map.of has no defined iteration order,
        // so these files load in no fixed sequence.
        var entryMap = Map.of(
                "disabled_items.json", DISABLED_ITEMS_ID,
                "disabled_mob_effects.json", DISABLED_EFFECTS_ID,
                "disabled_biomes.json", DISABLED_BIOMES_ID,
                "disabled_enchantments.json", DISABLED_ENCHANTMENTS_ID,
                "disabled_recipe.json", DISABLED_RECIPE,
                "disabled_entity.json", DISABLED_ENTITY_ID,
                "disabled_block_entity_renderer.json", DISABLED_BLOCK_ENTITY_RENDERER_ID
        );

        POTION_RECIPES = PotionRecipeRegister.loadOrCreate(this.potionRecipesFilePath);
        
        // Each entry becomes a call to loadFlat(fileName, set), with the method reference serving
        // as the BiConsumer.
        entryMap.forEach(this::loadFlat);
        loadItemOverrides("item_stack_overrides.json", ITEM_OVERRIDES);
        loadItemFlammable("block_flammable.json", BLOCK_FLAMMABLE);
        // The file name is used as spelled. Changing it would make existing installs miss their
        // file and get a fresh default.
        loadItemCompostables("block_commpostables.json", ITEMS_COMPOSTABLES);
        
        INSTANCE = this;
    }

    public static DataLoader getInstance() {
        return INSTANCE;
    }

    public static void addAllDisabledItems(Set<ItemLike> disabledItems){
        // The set belongs to the caller. Ids are resolved through the item registry at call time,
        // so the result reflects the registry's contents then.
        getInstance().DISABLED_ITEMS_ID.forEach(id -> disabledItems.add(getFromRegistry(BuiltInRegistries.ITEM, id)));
    }
    
    public static void addAllDisabledEffects(Set<MobEffect> disabledEffects){
        getInstance().DISABLED_EFFECTS_ID.forEach(id -> disabledEffects.add(getFromRegistry(BuiltInRegistries.MOB_EFFECT, id)));
    }
    
    public static void addAllDisabledBiomes(Set<ResourceKey<Biome>> disabledBiomes){
        // ResourceKey.create needs no registry lookup, so every id yields a key even when no such
        // biome exists.
        getInstance().DISABLED_BIOMES_ID.forEach(id -> disabledBiomes.add(ResourceKey.create(Registries.BIOME, ResourceLocation.bySeparator(id, ':'))));
    }

    public static void addAllDisabledRecipe(Consumer<String> disabledRecipesConsumer){
        // Recipe ids are passed on as plain strings; the consumer decides how to match them.
        getInstance().DISABLED_RECIPE.forEach(disabledRecipesConsumer::accept);
    }

    public static void addAllDisabledEntity(Set<EntityType<?>> disabledEntity){
        // Resolved through the entity type registry, like the item helper.
        getInstance().DISABLED_ENTITY_ID.forEach(id -> disabledEntity.add(getFromRegistry(BuiltInRegistries.ENTITY_TYPE, id)));
    }

    public static void addAllDisabledBlockEntityRenderer(Set<BlockEntityType<? extends BlockEntity>> disabledRenderers){
        // Resolved through the block entity type registry, like the item helper.
        getInstance().DISABLED_BLOCK_ENTITY_RENDERER_ID.forEach(id -> disabledRenderers.add(getFromRegistry(BuiltInRegistries.BLOCK_ENTITY_TYPE, id)));
    }

    public static class ConfigDataOverrides {
        /**
         * Written to new files as a sample of the format; loadItemOverrides reads only items. The
         * iron_sword sample sets durability 500, attack damage 8.5 and attack speed -4.0, and
         * leaves knockback and stack size null.
         */
        public List<DataLoader.ItemDataOverrides> _example = List.of(
                new DataLoader.ItemDataOverrides(
                        "minecraft:iron_sword",
                        500,
                        8.5,
                        -4.0,
                        null,
                        null
                ),
                new DataLoader.ItemDataOverrides(
                        "minecraft:snowball",
                        null,
                        null,
                        null,
                        10.0,
                        64
                )
        );
        /**
         * Initialized so that a file without an items key yields an empty list. An explicit null
         * still arrives as null, which the loader checks.
         */
        public List<DataLoader.ItemDataOverrides> items = new ArrayList<>();
    }

    /**
     * Boxed types let any property be left out of the JSON. A missing value stays null and is
     * passed on as null by onChangeOverrides.
     */
    public record ItemDataOverrides(
            String id,
            Integer durability,
            Double attackDamage,
            Double attackSpeed,
            Double knockback,
            Integer stackSize
    ) {
    }

    /**
     * Only ids that resolve to something other than air and implement ItemStackPropertyChanger are
     * changed; others are skipped without notice. Doubles are narrowed to floats, and the
     * arguments go in a different order from the record: damage, speed, knockback, stack size,
     * durability. For the snowball sample, knockback 10.0 becomes 10.0f and the other four stay
     * null.
     */
    public static void onChangeOverrides(){
        getInstance().ITEM_OVERRIDES.forEach((id,itemData) -> {
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.bySeparator(id, ':'));
            if (item != Items.AIR && item instanceof ItemStackPropertyChanger itemStackPropertyChanger) {
                itemStackPropertyChanger.znt$setItemData(
                        itemData.attackDamage != null ? itemData.attackDamage.floatValue() : null,
                        itemData.attackSpeed != null ? itemData.attackSpeed.floatValue() : null,
                        itemData.knockback != null ? itemData.knockback.floatValue() : null,
                        itemData.stackSize,
                        itemData.durability
                );
            }
        });
    }

    public static class ConfigDataFlammable {
        /**
         * Sample entries for the file format. Following record order, redstone_block gets
         * flammableChance 60 and burnSpeed 100.
         */
        public List<DataLoader.ItemDataFlammable> _example = List.of(
                new DataLoader.ItemDataFlammable(
                        "minecraft:redstone_block",
                        60,
                        100
                ),
                new DataLoader.ItemDataFlammable(
                        "minecraft:slime_block",
                        30,
                        60
                )
        );
        public List<DataLoader.ItemDataFlammable> items = new ArrayList<>();
    }

    /**
     * The components are primitive ints, unlike those of ItemDataOverrides, so neither value can
     * be null.
     */
    public record ItemDataFlammable(
            String id,
            int flammableChance,
            int burnSpeed
    ) {
    }


    public static class ConfigDataCompostables {
        /**
         * Sample entries: redstone composts with chance 1f and rotten_flesh with 0.65f.
         */
        public List<DataLoader.ItemDataCompostables> _example = List.of(
                new DataLoader.ItemDataCompostables(
                        "minecraft:redstone",
                        1f
                ),
                new DataLoader.ItemDataCompostables(
                        "minecraft:rotten_flesh",
                        0.65f
                )
        );
        public List<DataLoader.ItemDataCompostables> items = new ArrayList<>();
    }

    public record ItemDataCompostables(
            String id,
            float chance
    ) {
    }

    /**
     * Each configured id is looked up in the block registry and handed to the consumer with its
     * data record unchanged, in the map's iteration order.
     */
    public static void getFlammables(BiConsumer<Block, ItemDataFlammable> blockFlammableConsumer){
        getInstance().BLOCK_FLAMMABLE.forEach((id, dataFlammable) -> blockFlammableConsumer.accept(getFromRegistry(BuiltInRegistries.BLOCK, id), dataFlammable));
    }
    /**
     * Same pattern as getFlammables, but ids resolve through the item registry because compost
     * entries are items.
     */
    public static void getCompostables(BiConsumer<ItemLike, ItemDataCompostables> blockCompostablesConsumer){
        getInstance().ITEMS_COMPOSTABLES.forEach((id, dataCompostables) -> blockCompostablesConsumer.accept(getFromRegistry(BuiltInRegistries.ITEM, id), dataCompostables));
    }

    /**
     * bySeparator splits the id at ':' before the lookup, so "minecraft:iron_sword" gives
     * namespace minecraft and path iron_sword.
     */
    private static <T>  T getFromRegistry(Registry<T> registry, String id) {
        return registry.get(ResourceLocation.bySeparator(id, ':'));
    }
}
