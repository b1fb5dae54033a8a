// Stand-in for Minecraft's MultiBufferSource: records what was drawn, as "<path> <block id>" ("model" or "block_entity").
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();

    public void draw(String path, BlockState state) {
        drawn.add(path + " " + BuiltInRegistries.BLOCK.getKey(state.getBlock()));
    }
}
