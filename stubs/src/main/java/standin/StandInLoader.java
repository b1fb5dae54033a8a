// Stand-in for the mod loader that runs (Fabric Loader or FML), chosen by the agent's argument.
package standin;

import net.minecraft.server.MinecraftServer;

public abstract class StandInLoader {
    static StandInLoader current;

    /** The loader the agent was started with: {@code -javaagent:<stubs jar>=fabric} or {@code =neoforge}. */
    public static StandInLoader current() {
        return current;
    }

    public abstract String name();

    public boolean isNeoForge() {
        return this instanceof NeoForgeLoader;
    }

    /** Hands the mixin configs named by the mod's metadata to Mixin (the agent calls it). */
    public abstract void addMixinConfigs();

    public abstract void onRegistriesFilled();

    public void onClientStart() {
    }

    public abstract void onServerStarting(MinecraftServer server);
}
