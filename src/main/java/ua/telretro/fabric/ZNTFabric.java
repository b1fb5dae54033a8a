/*
 * Fabric entry point: it runs ZNT's registry-filled hook immediately, then hooks
 * ZNT::onServerAboutToStart to the server-starting event.
 */
package ua.telretro.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

import ua.telretro.ZNT;

public final class ZNTFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ZNT.onRegistriesFilled();

        ServerLifecycleEvents.SERVER_STARTING.register(ZNT::onServerAboutToStart);
    }
}
