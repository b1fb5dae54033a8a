// Stand-in for Minecraft's VoxelShape: a union of boxes.
package net.minecraft.world.phys.shapes;

import java.util.List;

public record VoxelShape(List<List<Double>> boxes) {
}
