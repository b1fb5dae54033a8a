// Stand-in for Minecraft's Item: its components, default stack and the use hooks the stand-in's items override.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    protected static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    protected static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    private DataComponentMap components;

    public Item(Properties properties) {
        this.components = properties.components.build();
    }

    public DataComponentMap components() {
        return components;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    public Holder.Reference<Item> builtInRegistryHolder() {
        return BuiltInRegistries.ITEM.wrapAsHolder(this);
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public String getDescriptionId() {
        return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.');
    }

    /** Using the item in the air or at a block; returns the stack the player holds afterwards. */
    public ItemStack use(Level level, Player player, ItemStack stack) {
        return stack;
    }

    /** The first block within reach along the player's look; liquids count only when asked for. */
    protected static BlockHitResult getPlayerPOVHitResult(Level level, Player player, boolean sourceFluids) {
        // Unlike Minecraft, which clips a ray from the eyes to the player's block interaction
        // range, this stub steps whole blocks from the feet position along one Direction, at most
        // five, and counts any liquid block state rather than only sources.
        BlockPos pos = player.blockPosition();
        Direction look = player.getLookDirection();
        for (int i = 0; i < 5; i++) {
            pos = pos.relative(look);
            BlockState state = level.getBlockState(pos);
            if (state.getBlock() instanceof LiquidBlock ? sourceFluids : !state.isAir()) {
                return new BlockHitResult(Vec3.atCenterOf(pos), look.getOpposite(), pos, false);
            }
        }
        return BlockHitResult.miss(Vec3.atCenterOf(pos), look.getOpposite(), pos);
    }

    @Override
    public String toString() {
        return BuiltInRegistries.ITEM.getKey(this).toString();
    }

    public static class Properties {
        private final DataComponentMap.Builder components = DataComponentMap.builder().set(DataComponents.MAX_STACK_SIZE, 64);

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.set(type, value);
            return this;
        }

        public Properties stacksTo(int size) {
            return component(DataComponents.MAX_STACK_SIZE, size);
        }

        public Properties durability(int damage) {
            // Minecraft's durability also sets DAMAGE to 0; this stub sets only MAX_DAMAGE and a
            // stack size of 1.
            return component(DataComponents.MAX_DAMAGE, damage).stacksTo(1);
        }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
        }
    }
}
