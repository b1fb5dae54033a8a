// Stand-in for Minecraft's PatchedDataComponentMap: an item's prototype components plus a stack's own changes.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public final class PatchedDataComponentMap implements DataComponentMap {
    private final DataComponentMap prototype;
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public PatchedDataComponentMap(DataComponentMap prototype) {
        this.prototype = prototype;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return patch.containsKey(type) ? (T) patch.get(type) : prototype.get(type);
    }

    /**
     * Returns nothing, unlike Minecraft, which returns the previous value and drops the patch
     * entry when the value equals the prototype's.
     */
    public <T> void set(DataComponentType<? super T> type, T value) {
        patch.put(type, value);
    }

    @Override
    public Map<DataComponentType<?>, Object> asMap() {
        Map<DataComponentType<?>, Object> map = new HashMap<>(prototype.asMap());
        map.putAll(patch);
        return map;
    }

    public PatchedDataComponentMap copy() {
        PatchedDataComponentMap copy = new PatchedDataComponentMap(prototype);
        copy.patch.putAll(patch);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PatchedDataComponentMap other && asMap().equals(other.asMap());
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }
}
