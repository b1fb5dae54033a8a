// Stand-in for FML: reads META-INF/neoforge.mods.toml, hands its mixin configs to Mixin and builds the @Mod class.
package standin;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.Mixins;

public final class NeoForgeLoader extends StandInLoader {
    /** The mod's event bus, handed to the @Mod class's constructor. */
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final Pattern ENTRY = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");
    private final URL toml = MixinService.LOADER.getResource("META-INF/neoforge.mods.toml");
    private final List<String> configs = new ArrayList<>();
    private String modId;

    NeoForgeLoader() {
        String table = "";
        boolean text = false; // inside a '''text''' block
        try (BufferedReader in = new BufferedReader(new InputStreamReader(toml.openStream()))) {
            for (String line; (line = in.readLine()) != null; text ^= line.split("'''", -1).length % 2 == 0) {
                // Sees only key = "value" pairs on one line, so single-quoted or multi-line
                // strings and inline tables, which FML's TOML parser accepts, are missed.
                Matcher m = ENTRY.matcher(line = line.strip());
                if (text) continue;
                if (line.startsWith("[")) table = line.split("[\\s#]")[0];
                else if (m.lookingAt() && table.equals("[[mixins]]") && m.group(1).equals("config")) configs.add(m.group(2));
                else if (m.lookingAt() && table.equals("[[mods]]") && m.group(1).equals("modId")) modId = m.group(2);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read META-INF/neoforge.mods.toml", e);
        }
    }

    public String name() { return "neoforge"; }

    public void addMixinConfigs() {
        configs.forEach(Mixins::addConfiguration);
    }

    public void onRegistriesFilled() {
        try {
            // Only a public constructor taking just the event bus works, while FML also accepts
            // constructors taking the mod container or the dist.
            modClass().getConstructor(IEventBus.class).newInstance(MOD_BUS);
        } catch (Exception e) {
            throw new IllegalStateException("cannot build the @Mod(\"" + modId + "\") class", e);
        }
        List<Runnable> work = new ArrayList<>();
        MOD_BUS.post(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
    }

    public void onServerStarting(MinecraftServer server) {
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
    }

    /** Finds the @Mod class among the class files beside the toml, reading them with ASM as FML does. */
    private Class<?> modClass() throws Exception {
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        try (Stream<Path> files = Files.walk(Path.of(uri).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (a.desc.equals("Lnet/neoforged/fml/common/Mod;") && a.values.get(1).equals(modId)) {
                        return Class.forName(node.name.replace('/', '.'), true, MixinService.LOADER);
                    }
                }
            }
        }
        throw new ClassNotFoundException("none beside " + uri);
    }
}
