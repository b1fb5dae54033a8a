// Stand-in for Minecraft's RecipeManager: parses the recipe JSON of the data packs and indexes the recipes.
package net.minecraft.world.item.crafting;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final HolderLookup.Provider registries;
    private Multimap<RecipeType<?>, RecipeHolder<?>> byType = ImmutableMultimap.of();
    private Map<ResourceLocation, RecipeHolder<?>> byName = ImmutableMap.of();
    private boolean hasErrors;

    public RecipeManager(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    /** The server's data reload: apply to every data/<namespace>/recipe/**.json on the classpath. */
    public static void reload(RecipeManager manager) {
        manager.apply(loadRecipeJson(), ResourceManager.Empty.INSTANCE, ProfilerFiller.EMPTY);
    }

    /**
     * Minecraft gives apply the recipe JSON found by the reload's resource manager, but here the
     * JSON comes from every data folder on the class path, so data/minecraft/recipe/a/b.json
     * becomes minecraft:a/b.
     */
    private static Map<ResourceLocation, JsonElement> loadRecipeJson() {
        Map<ResourceLocation, JsonElement> map = new TreeMap<>();
        try {
            for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                Path data = Path.of(uri);
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        Path rel = data.relativize(file);
                        if (rel.getNameCount() > 2 && rel.getName(1).toString().equals("recipe") && file.toString().endsWith(".json")) {
                            String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
                            // Malformed JSON or an unreadable file stops the whole load here,
                            // where Minecraft logs that file and skips it.
                            map.put(ResourceLocation.fromNamespaceAndPath(rel.getName(0).toString(), path.substring(0, path.length() - 5)),
                                    JsonParser.parseString(Files.readString(file)));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot read the recipes", e);
        }
        return map;
    }

    /**
     * resourceManager and profiler are ignored here.
     */
    protected void apply(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        hasErrors = false;
        ImmutableMultimap.Builder<RecipeType<?>, RecipeHolder<?>> byType = ImmutableMultimap.builder();
        ImmutableMap.Builder<ResourceLocation, RecipeHolder<?>> byName = ImmutableMap.builder();
        RegistryOps<JsonElement> ops = registries.createSerializationContext(JsonOps.INSTANCE);
        for (Map.Entry<ResourceLocation, JsonElement> entry : map.entrySet()) {
            ResourceLocation id = entry.getKey();
            try {
                Recipe<?> recipe = Recipe.CODEC.parse(ops, entry.getValue()).getOrThrow(JsonParseException::new);
                RecipeHolder<?> holder = new RecipeHolder<>(id, recipe);
                byType.put(recipe.getType(), holder);
                byName.put(id, holder);
            } catch (IllegalArgumentException | JsonParseException e) {
                hasErrors = true;
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        }
        this.byType = byType.build();
        this.byName = byName.build();
        LOGGER.info("Loaded {} recipes", this.byType.size());
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(byName.get(id));
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return byType.values();
    }
}
