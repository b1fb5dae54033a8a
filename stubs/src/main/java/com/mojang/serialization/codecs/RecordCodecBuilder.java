// Stand-in for DataFixerUpper's RecordCodecBuilder (com.mojang.serialization.codecs): a small working replacement.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.Map;
import java.util.function.*;

// One record field (its MapCodec and getter); i.group(fields...).apply(i, constructor) joins them into a record.
@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec;
    }

    private DataResult<?> encode(DynamicOps<Object> ops, O value, Map<Object, Object> out) {
        return codec.encode(ops, getter.apply(value), out);
    }

    // Decodes every field (the first error wins) and calls the constructor; encodes the fields in order.
    private static <O> RecordCodecBuilder<O, O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        // When a field fails, the error is returned without a partial result. The library instead
        // joins the messages of all failing fields.
        return of(o -> o, MapCodec.of((ops, map) -> {
            Object[] args = new Object[fields.length];
            for (int i = 0; i < args.length; i++) {
                DataResult<?> field = fields[i].codec.decode(ops, map);
                if (field.isError()) return DataResult.error(() -> field.error().get().message());
                args[i] = field.result().orElse(null);
            }
            return DataResult.success(constructor.apply(args));
        }, (ops, value, out) -> {
            for (RecordCodecBuilder<O, ?> field : fields) {
                DataResult<?> result = field.encode(ops, value, out);
                if (result.isError()) return result;
            }
            return DataResult.success(out);
        }));
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            // The Instance argument i is ignored here, whereas the library uses it as the
            // applicative that combines the field results.
            return (i, fn) -> build(x -> fn.apply((A) x[0]), a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return (i, fn) -> build(x -> fn.apply((A) x[0], (B) x[1]), a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return (i, fn) -> build(x -> fn.apply((A) x[0], (B) x[1], (C) x[2]), a, b, c);
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return (i, fn) -> build(x -> fn.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3]), a, b, c, d);
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e) {
            return (i, fn) -> build(x -> fn.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4]), a, b, c, d, e);
        }

        public <A, B, C, D, E, F> P6<O, A, B, C, D, E, F> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
            return (i, fn) -> build(x -> fn.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5]), a, b, c, d, e, f);
        }

        public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
            return (i, fn) -> build(x -> fn.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5], (G) x[6]), a, b, c, d, e, f, g);
        }

        /**
         * Groups stop at eight fields here, while the library's Instance.group goes up to sixteen.
         */
        public <A, B, C, D, E, F, G, H> P8<O, A, B, C, D, E, F, G, H> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h) {
            return (i, fn) -> build(x -> fn.apply((A) x[0], (B) x[1], (C) x[2], (D) x[3], (E) x[4], (F) x[5], (G) x[6], (H) x[7]), a, b, c, d, e, f, g, h);
        }
    }

    public interface P1<O, A> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function<A, O> f); }
    public interface P2<O, A, B> { RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<A, B, O> f); }
    public interface P3<O, A, B, C> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function3<A, B, C, O> f); }
    public interface P4<O, A, B, C, D> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function4<A, B, C, D, O> f); }
    public interface P5<O, A, B, C, D, E> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function5<A, B, C, D, E, O> f); }
    public interface P6<O, A, B, C, D, E, F> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function6<A, B, C, D, E, F, O> f); }
    public interface P7<O, A, B, C, D, E, F, G> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function7<A, B, C, D, E, F, G, O> f); }
    public interface P8<O, A, B, C, D, E, F, G, H> { RecordCodecBuilder<O, O> apply(Instance<O> i, Function8<A, B, C, D, E, F, G, H, O> f); }
}
