// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public final class Shapes {
    public static VoxelShape empty() {
        return new VoxelShape(List.of());
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(List.of(List.of(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /**
     * Only concatenates the boxes, while Minecraft merges both into one combined shape.
     */
    public static VoxelShape or(VoxelShape first, VoxelShape second) {
        List<List<Double>> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new VoxelShape(List.copyOf(boxes));
    }
}
