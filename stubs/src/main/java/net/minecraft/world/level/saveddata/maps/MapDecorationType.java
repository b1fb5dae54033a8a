// Stand-in for Minecraft's MapDecorationType: an icon on a map.
package net.minecraft.world.level.saveddata.maps;

public final class MapDecorationType {
}
