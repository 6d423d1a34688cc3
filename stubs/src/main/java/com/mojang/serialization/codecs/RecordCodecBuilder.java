// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: a record's codec built from its fields.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    void encode(O value, JsonObject into) {
        field.encode(getter.apply(value), into);
    }

    public static final class Instance<O> {
        /**
         * Takes exactly six fields; DFU's group has overloads from one to sixteen.
         */
        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> f1,
                RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4,
                RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6) {
            return new P6<>(f1, f2, f3, f4, f5, f6);
        }
    }

    /** Six fields, turned into a codec by the record's constructor. */
    public record P6<O, T1, T2, T3, T4, T5, T6>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
            RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5,
            RecordCodecBuilder<O, T6> f6) {
        public Codec<O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> constructor) {
            return Codec.of(value -> {
                JsonObject json = new JsonObject();
                for (RecordCodecBuilder<O, ?> field : java.util.List.of(f1, f2, f3, f4, f5, f6)) field.encode(value, json);
                return json;
            }, json -> {
                JsonObject object = json.getAsJsonObject();
                return constructor.apply(f1.field.decode(object), f2.field.decode(object), f3.field.decode(object),
                        f4.field.decode(object), f5.field.decode(object), f6.field.decode(object));
            });
        }
    }
}
