// Stand-in for Minecraft's MapDecorationTypes: the explorer map targets.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public final class MapDecorationTypes {
    public static final Holder<MapDecorationType> WOODLAND_MANSION = register("mansion");
    public static final Holder<MapDecorationType> OCEAN_MONUMENT = register("monument");

    private static Holder<MapDecorationType> register(String id) {
        return BuiltInRegistries.MAP_DECORATION_TYPE.wrapAsHolder(Registry.register(BuiltInRegistries.MAP_DECORATION_TYPE, id, new MapDecorationType()));
    }
}
