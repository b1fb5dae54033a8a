// Stand-in for Minecraft's Language: en_us translations from every assets/<namespace>/lang/en_us.json on the
// classpath, as the game merges its own and each mod's resource pack.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

public final class Language {
    private static Map<String, String> translations;

    /**
     * Static and loaded on first call, unlike Minecraft, where getOrDefault is called on the
     * instance from Language.getInstance().
     */
    public static synchronized String getOrDefault(String key) {
        if (translations == null) translations = load();
        return translations.getOrDefault(key, key);
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        try {
            for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                List<String> namespaces = new ArrayList<>();
                if (root.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                        jar.stream().map(e -> e.getName().split("/")).filter(p -> p.length > 2 && p[0].equals("assets")).forEach(p -> namespaces.add(p[1]));
                    }
                } else {
                    String[] names = new File(root.toURI()).list();
                    if (names != null) namespaces.addAll(List.of(names));
                }
                for (String namespace : namespaces.stream().distinct().toList()) {
                    URL file = new URL(root + "/" + namespace + "/lang/en_us.json");
                    try (InputStream in = file.openStream()) {
                        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                                .forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                    } catch (java.io.IOException missing) {
                        // a namespace without translations
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load translations", e);
        }
        return map;
    }
}
