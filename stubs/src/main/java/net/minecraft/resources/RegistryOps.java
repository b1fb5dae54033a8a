// Stand-in for Minecraft's RegistryOps: wraps another DynamicOps (the stand-in's codecs find entries in BuiltInRegistries).
package net.minecraft.resources;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;

    private RegistryOps(DynamicOps<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Ignores the lookup provider, unlike Minecraft, whose RegistryOps uses it to resolve registry
     * entries for registry-aware codecs.
     */
    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider lookupProvider) {
        return new RegistryOps<>(delegate);
    }

    public T empty() { return delegate.empty(); }

    public T createString(String value) { return delegate.createString(value); }

    public T createNumeric(Number value) { return delegate.createNumeric(value); }

    public T createBoolean(boolean value) { return delegate.createBoolean(value); }

    public T createList(Stream<T> items) { return delegate.createList(items); }

    public T createMap(Map<T, T> map) { return delegate.createMap(map); }

    public DataResult<String> getStringValue(T input) { return delegate.getStringValue(input); }

    public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }

    public DataResult<Boolean> getBooleanValue(T input) { return delegate.getBooleanValue(input); }

    public DataResult<Stream<T>> getStream(T input) { return delegate.getStream(input); }

    public DataResult<Map<String, T>> getMapValues(T input) { return delegate.getMapValues(input); }
}
