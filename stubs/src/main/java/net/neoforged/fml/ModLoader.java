// Stand-in for FML's ModLoader: posts an event on the mod's event bus.
package net.neoforged.fml;

import net.neoforged.bus.api.Event;
import standin.NeoForgeLoader;

public final class ModLoader {
    public static void postEvent(Event event) {
        NeoForgeLoader.MOD_BUS.post(event);
    }
}
