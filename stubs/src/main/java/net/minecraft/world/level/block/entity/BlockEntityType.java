// Stand-in for Minecraft's BlockEntityType: a kind of block entity and the blocks that may hold one.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<BlockEntity> CHEST = register("chest", Blocks.CHEST);
    public static final BlockEntityType<BlockEntity> ENDER_CHEST = register("ender_chest", Blocks.ENDER_CHEST);
    private final Set<Block> validBlocks;

    /**
     * Stores no factory, so this type cannot create block entities; Minecraft's type keeps a
     * constructor.
     */
    private BlockEntityType(Set<Block> validBlocks) {
        this.validBlocks = validBlocks;
    }

    private static BlockEntityType<BlockEntity> register(String id, Block... validBlocks) {
        return Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id, new BlockEntityType<>(Set.of(validBlocks)));
    }

    public Holder.Reference<BlockEntityType<?>> builtInRegistryHolder() {
        return BuiltInRegistries.BLOCK_ENTITY_TYPE.wrapAsHolder(this);
    }
}
