/*
 * Hides block entity renderers chosen by data config. init fills a set of disabled block entity
 * types and maps each block to the type that lists it as valid. It then removes the disabled types
 * from the renderer registry so they never draw, and the isDisabled overloads answer queries by
 * type or by block.
 */
package ua.telretro.changer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import ua.telretro.changer.data_config.DataLoader;
import ua.telretro.mixin.changer.block_entity_render_disabler.BlockEntityRenderersAccessor;
import ua.telretro.mixin.changer.block_entity_render_disabler.BlockEntityTypeAccessor;

public class DisableBlockEntityRender {
    private static final Set<BlockEntityType<? extends BlockEntity>> DISABLED_ENTITY_RENDERERS = new HashSet<>();
    /**
     * Filled by init; if several types list the same block, the type met last in registry order
     * wins.
     */
    private static final Map<Block, BlockEntityType<? extends BlockEntity>> blockEntityTypes = new HashMap<>();

    public static <T extends BlockEntity> boolean isDisabled(BlockEntityType<? extends T> entityType){
        return DISABLED_ENTITY_RENDERERS.contains(entityType);
    }

    /**
     * A block with no block entity type counts as not disabled, and so does every block before
     * init.
     */
    public static boolean isDisabled(Block block) {
        BlockEntityType<? extends BlockEntity> entityType = blockEntityTypes.get(block);
        if(entityType == null) return false;
        return DISABLED_ENTITY_RENDERERS.contains(entityType);
    }

    public static BlockEntityType<? extends BlockEntity> getBlockEntityType(Block block) {
        return blockEntityTypes.get(block);
    }

    /**
     * The method reference resolves to the generic isDisabled(BlockEntityType) overload, so each
     * renderer key is tested against the disabled set.
     */
    private static void filterRegisteredRenderers() {
        BlockEntityRenderersAccessor.znt$getRegisteredRenderers().keySet().removeIf(
                DisableBlockEntityRender::isDisabled
        );
    }

    public static void init() {
        DataLoader.addAllDisabledBlockEntityRenderer(DISABLED_ENTITY_RENDERERS);
        for(BlockEntityType<?> type : BuiltInRegistries.BLOCK_ENTITY_TYPE){
            if (type instanceof BlockEntityTypeAccessor blockEntityTypeAccessor){
                for(Block block : blockEntityTypeAccessor.znt$getValidBlocks()){
                    blockEntityTypes.put(block, type);
                }
            }
        }
        filterRegisteredRenderers();
    }
}
