// Stand-in for Fabric Loader's ModInitializer ("main" entry point).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
