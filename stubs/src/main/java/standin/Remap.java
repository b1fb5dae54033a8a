// Stand-in for the Fabric toolchain's remapping: copies the mod's sources and renames the intermediary names in
// them (dotted, slashed and bare forms, annotation strings included) to Mojang names from mappings.tsv.
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class Remap {
    private static final Pattern QUALIFIED = Pattern.compile("net([./])minecraft[./](class_\\d+)\\b");
    private static final Pattern BARE = Pattern.compile("\\b(?:class|method|field|comp)_\\d+\\b");

    public static void main(String[] args) throws IOException {
        Path src = Path.of(args[0]), out = Path.of(args[1]);
        Map<String, String> table = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[2]))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] cols = line.split("\t");
            table.put(cols[0], cols[1]);
        }
        try (Stream<Path> files = Files.walk(src)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path target = out.resolve(src.relativize(file).toString());
                Files.createDirectories(target.getParent());
                Files.writeString(target, remap(Files.readString(file), table));
            }
        }
    }

    static String remap(String text, Map<String, String> table) {
        text = replace(QUALIFIED, text, m -> {
            String name = table.get(m.group(2));
            String full = name.startsWith("com.") ? name : "net.minecraft." + name;
            return m.group(1).equals("/") ? full.replace('.', '/') : full;
        });
        return replace(BARE, text, m -> {
            String name = table.get(m.group());
            if (name == null) throw new IllegalStateException("No mapping for " + m.group());
            return name.substring(name.lastIndexOf('.') + 1);
        });
    }

    private static String replace(Pattern pattern, String text, java.util.function.Function<Matcher, String> f) {
        Matcher m = pattern.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        return m.appendTail(sb).toString();
    }
}
