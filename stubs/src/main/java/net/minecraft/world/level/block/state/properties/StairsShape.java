// Stand-in for Minecraft's StairsShape.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum StairsShape implements StringRepresentable {
    STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT;

    @Override
    public String getSerializedName() {
        // Lowercases by the default locale, unlike Minecraft's fixed names, so under a Turkish
        // locale INNER_LEFT gives a dotless ı.
        return name().toLowerCase();
    }
}
