// Stand-in for Minecraft's DataComponentMap and its Builder.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder.set stores a null value, which then makes build throw, unlike Minecraft, where setting
 * null removes the type.
 */
public interface DataComponentMap {
    DataComponentMap EMPTY = new Simple(Map.of());

    <T> T get(DataComponentType<? extends T> type);

    Map<DataComponentType<?>, Object> asMap();

    default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    static Builder builder() {
        return new Builder();
    }

    record Simple(Map<DataComponentType<?>, Object> asMap) implements DataComponentMap {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T get(DataComponentType<? extends T> type) {
            return (T) asMap.get(type);
        }
    }

    final class Builder {
        private final Map<DataComponentType<?>, Object> map = new HashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            map.put(type, value);
            return this;
        }

        public Builder addAll(DataComponentMap components) {
            map.putAll(components.asMap());
            return this;
        }

        public DataComponentMap build() {
            return new Simple(Map.copyOf(map));
        }
    }
}
