// Stand-in for the launcher's Mixin bootstrap: a java agent that starts Mixin and passes every loaded class through it.
package standin;

import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;

public final class Agent {
    private static final Pattern SKIP = Pattern.compile("(java|jdk|sun|org/spongepowered|org/objectweb/asm|standin)/");

    private static Method defineClass;

    /** Mixin turns anonymous classes inside mixins into new classes that no class file holds: define those a class uses. */
    private static void defineGenerated(ClassLoader loader, byte[] bytes) throws Exception {
        ClassReader reader = new ClassReader(bytes);
        char[] buf = new char[reader.getMaxStringLength()];
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset <= 0 || reader.readByte(offset - 1) != 7) continue; // CONSTANT_Class entries only
            String name = reader.readUTF8(offset, buf).replace('/', '.');
            if (!name.contains("$Anonymous$") || name.equals(reader.getClassName().replace('/', '.'))) continue;
            try {
                Class.forName(name, false, loader);
            } catch (ClassNotFoundException e) {
                byte[] generated = MixinService.transformer.transformClassBytes(name, name, null);
                if (generated != null) defineClass.invoke(loader, name, generated, 0, generated.length);
            }
        }
    }

    /** @param args the loader to stand in for: "fabric" or "neoforge" */
    public static void premain(String args, Instrumentation inst) {
        StandInLoader.current = switch (String.valueOf(args)) {
            case "fabric" -> new FabricLoader();
            case "neoforge" -> new NeoForgeLoader();
            default -> throw new IllegalArgumentException("use -javaagent:<stubs jar>=fabric or =neoforge, not " + args);
        };
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(Agent.class.getModule())), Set.of(), Map.of());
        try {
            defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
            defineClass.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MixinBootstrap.init();
        StandInLoader.current.addMixinConfigs();
        MixinEnvironment.getEnvironment(Phase.DEFAULT).setSide(MixinEnvironment.Side.CLIENT); // client + integrated server
        MixinService.phase.accept(Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null || SKIP.matcher(name).lookingAt()) return null;
                try {
                    byte[] out = MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    if (out != null) defineGenerated(loader, out);
                    return out;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return new byte[] {0}; // fail the load: the JVM would ignore t and load the class unmixed
                }
            }
        });
    }
}
