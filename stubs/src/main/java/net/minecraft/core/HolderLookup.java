// Stand-in for the host interface net.minecraft.core.HolderLookup: finds registered entries by key.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    interface RegistryLookup<T> extends HolderLookup<T> {
    }

    /** Gives the lookup of each registry. */
    interface Provider {
        @SuppressWarnings("unchecked")
        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            // Creates a missing registry empty; Minecraft's throws instead.
            return (RegistryLookup<T>) Registry.of((ResourceKey) key);
        }
    }
}
