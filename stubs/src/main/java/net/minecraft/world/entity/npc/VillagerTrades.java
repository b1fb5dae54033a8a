// Stand-in for Minecraft's VillagerTrades: the trade tables by profession and level, and the listing kinds (records here, with
// vanilla's constructors and field names).
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.providers.EnchantmentProvider;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;

public class VillagerTrades {
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> TRADES = new HashMap<>(Map.of(
            VillagerProfession.FARMER, toIntMap(ImmutableMap.of(
                    1, new ItemListing[]{new EmeraldForItems(new ItemCost(Items.WHEAT, 20), 16, 2, 1),
                            new ItemsForEmeralds(new ItemStack(Items.BREAD), 1, 6, 16, 1, 0.05F, Optional.empty())},
                    2, new ItemListing[]{new SuspiciousStewForEmerald(new SuspiciousStewEffects(List.of(new SuspiciousStewEffects.Entry(MobEffects.NIGHT_VISION, 100))), 15, 0.05F)})),
            VillagerProfession.FISHERMAN, toIntMap(ImmutableMap.of(
                    1, new ItemListing[]{new ItemsAndEmeraldsToItems(new ItemCost(Items.COD, 6), 1, new ItemStack(Items.COOKED_COD, 6), 16, 1, 0.05F, Optional.empty())},
                    2, new ItemListing[]{new EmeraldsForVillagerTypeItem(1, 12, 30, ImmutableMap.of(VillagerType.PLAINS, Items.OAK_BOAT, VillagerType.DESERT, Items.BIRCH_BOAT))})),
            VillagerProfession.LIBRARIAN, toIntMap(ImmutableMap.of(
                    1, new ItemListing[]{new EmeraldForItems(new ItemCost(Items.PAPER, 24), 16, 2, 1),
                            new EnchantBookForEmeralds(1, 0, Integer.MAX_VALUE, tag(Registries.ENCHANTMENT, "tradeable"))})),
            VillagerProfession.CARTOGRAPHER, toIntMap(ImmutableMap.of(
                    1, new ItemListing[]{new EmeraldForItems(new ItemCost(Items.PAPER, 24), 16, 2, 1)},
                    2, new ItemListing[]{new TreasureMapForEmeralds(13, tag(Registries.STRUCTURE, "on_ocean_explorer_maps"), "filled_map.monument", MapDecorationTypes.OCEAN_MONUMENT, 12, 5)})),
            VillagerProfession.LEATHERWORKER, toIntMap(ImmutableMap.of(
                    1, new ItemListing[]{new DyedArmorForEmeralds(Items.LEATHER_CHESTPLATE, 7, 12, 1)})),
            VillagerProfession.FLETCHER, toIntMap(ImmutableMap.of(
                    1, new ItemListing[]{new EmeraldForItems(new ItemCost(Items.STICK, 32), 16, 2, 1)},
                    2, new ItemListing[]{new TippedArrowForItemsAndEmeralds(Items.ARROW, 5, Items.TIPPED_ARROW, 5, 2, 12, 30)})),
            VillagerProfession.WEAPONSMITH, toIntMap(ImmutableMap.of(
                    1, new ItemListing[]{new EnchantedItemForEmeralds(Items.IRON_SWORD, 2, 3, 1, 0.05F)}))));
    public static final Int2ObjectMap<ItemListing[]> WANDERING_TRADER_TRADES = toIntMap(ImmutableMap.of(
            1, new ItemListing[]{new ItemsForEmeralds(new ItemStack(Items.GLOWSTONE_DUST), 2, 1, 5, 1, 0.05F, Optional.empty())},
            2, new ItemListing[]{new ItemsForEmeralds(new ItemStack(Items.GUNPOWDER), 1, 1, 8, 1, 0.05F, Optional.empty())}));

    private static Int2ObjectMap<ItemListing[]> toIntMap(ImmutableMap<Integer, ItemListing[]> map) {
        return new Int2ObjectOpenHashMap<>(map);
    }

    private static <T> TagKey<T> tag(ResourceKey<? extends Registry<T>> registry, String id) {
        return TagKey.create(registry, ResourceLocation.withDefaultNamespace(id));
    }

    public interface ItemListing {
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }

    public record DyedArmorForEmeralds(Item item, int value, int maxUses, int villagerXp) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // The game colours the armour with random dyes; here it is sold undyed.
            return new MerchantOffer(new ItemCost(Items.EMERALD, value), new ItemStack(item), maxUses, villagerXp, 0.2F);
        }
    }

    public record EmeraldForItems(ItemCost itemStack, int maxUses, int villagerXp, int emeraldAmount) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            return new MerchantOffer(itemStack, new ItemStack(Items.EMERALD, emeraldAmount), maxUses, villagerXp, 0.05F);
        }
    }

    public record EmeraldsForVillagerTypeItem(int cost, int maxUses, int villagerXp, Map<VillagerType, Item> trades) implements ItemListing {
        /** Like the game, every registered villager type needs an item. */
        public EmeraldsForVillagerTypeItem {
            for (VillagerType type : BuiltInRegistries.VILLAGER_TYPE) {
                if (!trades.containsKey(type)) throw new IllegalStateException("Missing trade for villager type: " + BuiltInRegistries.VILLAGER_TYPE.getKey(type));
            }
        }

        /** The stand-in has no villagers of a type: every trader counts as a plains one. */
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            Item item = trades.get(VillagerType.PLAINS);
            return item == null ? null : new MerchantOffer(new ItemCost(item, cost), new ItemStack(Items.EMERALD), maxUses, villagerXp, 0.05F);
        }
    }

    public record EnchantBookForEmeralds(int villagerXp, int minLevel, int maxLevel, TagKey<Enchantment> tradeableEnchantments) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            List<Holder.Reference<Enchantment>> pool = BuiltInRegistries.ENCHANTMENT.listElements().filter(h -> h.is(tradeableEnchantments)).toList();
            ItemStack book = new ItemStack(Items.BOOK);
            int cost = 1;
            if (!pool.isEmpty()) {
                Holder<Enchantment> enchantment = pool.get(random.nextInt(pool.size()));
                int min = Math.max(enchantment.value().getMinLevel(), minLevel);
                int level = min + random.nextInt(Math.max(1, Math.min(enchantment.value().getMaxLevel(), maxLevel) - min + 1));
                book = EnchantedBookItem.createForEnchantment(new EnchantmentInstance(enchantment, level));
                // The game doubles this price for enchantments in its double-trade-price tag
                // before the 64 cap; nothing is doubled here.
                cost = Math.min(2 + random.nextInt(5 + level * 10) + 3 * level, 64);
            }
            return new MerchantOffer(new ItemCost(Items.EMERALD, cost), Optional.of(new ItemCost(Items.BOOK)), book, 12, villagerXp, 0.2F);
        }
    }

    public record EnchantedItemForEmeralds(ItemStack itemStack, int baseEmeraldCost, int maxUses, int villagerXp, float priceMultiplier) implements ItemListing {
        public EnchantedItemForEmeralds(Item item, int baseEmeraldCost, int maxUses, int villagerXp, float priceMultiplier) {
            this(new ItemStack(item), baseEmeraldCost, maxUses, villagerXp, priceMultiplier);
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            int level = 5 + random.nextInt(15);
            // The game draws only from its on-traded-equipment enchantment tag; here every
            // registered enchantment is a candidate.
            ItemStack stack = EnchantmentHelper.enchantItem(random, new ItemStack(itemStack.getItem()), level, BuiltInRegistries.ENCHANTMENT.listElements().map(h -> h));
            return new MerchantOffer(new ItemCost(Items.EMERALD, Math.min(baseEmeraldCost + level, 64)), stack, maxUses, villagerXp, priceMultiplier);
        }
    }

    public record ItemsAndEmeraldsToItems(ItemCost fromItem, int emeraldCost, ItemStack toItem, int maxUses, int villagerXp, float priceMultiplier,
                                          Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // The enchantment provider is ignored here, while the game uses it to enchant the
            // stack sold.
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeraldCost), Optional.of(fromItem), toItem.copy(), maxUses, villagerXp, priceMultiplier);
        }
    }

    /** Like the game, the constructor sets the count of the stack it is given. */
    public record ItemsForEmeralds(ItemStack itemStack, int emeraldCost, int numberOfItems, int maxUses, int villagerXp, float priceMultiplier,
                                   Optional<ResourceKey<EnchantmentProvider>> enchantmentProvider) implements ItemListing {
        public ItemsForEmeralds {
            itemStack.setCount(numberOfItems);
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // As above, the enchantment provider is ignored; the game enchants the sold stack with
            // it.
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeraldCost), itemStack.copy(), maxUses, villagerXp, priceMultiplier);
        }
    }

    public record SuspiciousStewForEmerald(SuspiciousStewEffects effects, int xp, float priceMultiplier) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            ItemStack stew = new ItemStack(Items.SUSPICIOUS_STEW);
            stew.set(DataComponents.SUSPICIOUS_STEW_EFFECTS, effects);
            return new MerchantOffer(new ItemCost(Items.EMERALD), stew, 12, xp, priceMultiplier);
        }
    }

    /** Like the game, the constructor takes no price multiplier and sets the field to 0.05. */
    public record TippedArrowForItemsAndEmeralds(Item fromItem, int fromCount, ItemStack toItem, int toCount, int emeraldCost, int maxUses, int villagerXp,
                                                 float priceMultiplier) implements ItemListing {
        public TippedArrowForItemsAndEmeralds(Item fromItem, int fromCount, Item toItem, int toCount, int emeraldCost, int maxUses, int villagerXp) {
            this(fromItem, fromCount, new ItemStack(toItem), toCount, emeraldCost, maxUses, villagerXp, 0.05F);
        }

        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // The game stores a random brewable potion on the arrows; here they carry none.
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeraldCost), Optional.of(new ItemCost(fromItem, fromCount)),
                    new ItemStack(toItem.getItem(), toCount), maxUses, villagerXp, priceMultiplier);
        }
    }

    /** The stand-in has no structures to find, so the map points nowhere. */
    public record TreasureMapForEmeralds(int emeraldCost, TagKey<Structure> destination, String displayName, Holder<MapDecorationType> destinationType,
                                         int maxUses, int villagerXp) implements ItemListing {
        @Override
        public MerchantOffer getOffer(Entity trader, RandomSource random) {
            // The game gives no offer when no structure is found; here a blank filled map without
            // name or decoration is always offered.
            return new MerchantOffer(new ItemCost(Items.EMERALD, emeraldCost), Optional.of(new ItemCost(Items.COMPASS)), new ItemStack(Items.FILLED_MAP), maxUses, villagerXp, 0.2F);
        }
    }
}
