// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization): a small working replacement.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.Function;

// Reads some fields of a map, or writes them into one; ops are erased to Object as in Codec.of.
public final class MapCodec<A> {
    /**
     * DataFixerUpper's MapCodec decodes from a MapLike and encodes into a RecordBuilder; this stub
     * reads a plain Map and writes into a Map that is passed in.
     */
    public interface Decoder<A> { DataResult<A> decode(DynamicOps<Object> ops, Map<String, Object> map); }

    public interface Encoder<A> { DataResult<?> encode(DynamicOps<Object> ops, A value, Map<Object, Object> out); }

    private final Decoder<A> decoder;
    private final Encoder<A> encoder;

    private MapCodec(Decoder<A> decoder, Encoder<A> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <A> MapCodec<A> of(Decoder<A> decoder, Encoder<A> encoder) { return new MapCodec<>(decoder, encoder); }

    public DataResult<A> decode(DynamicOps<Object> ops, Map<String, Object> map) { return decoder.decode(ops, map); }

    public DataResult<?> encode(DynamicOps<Object> ops, A value, Map<Object, Object> out) {
        return encoder.encode(ops, value, out);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((ops, map) -> decode(ops, map).map(to), (ops, value, out) -> encode(ops, from.apply(value), out));
    }

    public Codec<A> codec() {
        return Codec.of((ops, in) -> ops.getMapValues(in).flatMap(map -> decode(ops, map)), (ops, value) -> {
            Map<Object, Object> out = new LinkedHashMap<>();
            return encode(ops, value, out).map(x -> ops.createMap(out));
        });
    }
}
