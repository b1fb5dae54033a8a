// Stand-in for Minecraft's HolderLookup and HolderLookup.Provider.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

import java.util.stream.Stream;

import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    /**
     * Only listing is offered here; Minecraft's lookup also finds single holders and tags.
     */
    Stream<Holder.Reference<T>> listElements();

    interface Provider {
        <T> HolderLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);

        default <V> RegistryOps<V> createSerializationContext(DynamicOps<V> ops) {
            return RegistryOps.create(ops, this);
        }
    }
}
