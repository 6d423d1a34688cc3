// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: one required field of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record MapCodec<A>(String name, Codec<A> codec) {
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public void encode(A value, JsonObject into) {
        into.add(name, codec.encode(value));
    }

    public A decode(JsonObject from) {
        JsonElement element = from.get(name);
        // Throws here, where DFU reports a missing field as an error DataResult.
        if (element == null) throw new IllegalArgumentException("No key " + name + " in " + from);
        return codec.decode(element);
    }
}
