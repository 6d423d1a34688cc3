// Stand-in for the host interface net.minecraft.core.Holder: a handle on a registered value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    /** Two holders are the same entry when they hold the same object. */
    default boolean is(Holder<T> other) {
        return value() == other.value();
    }

    default boolean is(ResourceKey<T> key) {
        return false;
    }

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }

    /** A holder that knows its key in a registry. */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public boolean is(ResourceKey<T> other) {
            return key.equals(other);
        }
    }
}
