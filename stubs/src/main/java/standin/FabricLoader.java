// Stand-in for Fabric Loader: reads fabric.mod.json, hands its mixin configs to Mixin and calls its entry points.
package standin;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.Mixins;

public final class FabricLoader extends StandInLoader {
    private final JsonObject json;

    FabricLoader() {
        try (InputStreamReader in = new InputStreamReader(MixinService.LOADER.getResourceAsStream("fabric.mod.json"))) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
    }

    public String name() { return "fabric"; }

    public void addMixinConfigs() {
        // Each entry must be a plain string, though Fabric Loader also accepts objects with config
        // and environment fields.
        json.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
    }

    public void onRegistriesFilled() {
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    public void onClientStart() {
        entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public void onServerStarting(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
    }

    private <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        JsonObject all = json.getAsJsonObject("entrypoints");
        for (JsonElement name : all != null && all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
            try {
                // Needs a class name with a no-argument constructor, while Fabric Loader also
                // takes Class::member references.
                list.add(type.cast(Class.forName(name.getAsString(), true, MixinService.LOADER).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create entry point " + name, e);
            }
        }
        return list;
    }
}
