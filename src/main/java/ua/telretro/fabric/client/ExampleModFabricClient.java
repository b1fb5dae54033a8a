/*
 * Client-side Fabric entry point; its initializer does no work.
 */
package ua.telretro.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public final class ExampleModFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {}
}
