// Stand-in for Minecraft's BlockEntityRenderers: the renderer provider of each block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    static {
        PROVIDERS.put(BlockEntityType.CHEST, () -> "ChestRenderer");
        PROVIDERS.put(BlockEntityType.ENDER_CHEST, () -> "ChestRenderer");
    }

    /** One renderer per type that still has a provider, as the client makes them on resource reload. */
    public static Map<BlockEntityType<?>, Object> createEntityRenderers() {
        Map<BlockEntityType<?>, Object> renderers = new HashMap<>();
        PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create()));
        return renderers;
    }
}
