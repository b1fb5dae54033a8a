// Stand-in for DataFixerUpper's Codec (com.mojang.serialization): a small working replacement.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.*;
import java.util.function.*;

/**
 * Unlike DataFixerUpper's Codec, which extends Encoder and Decoder and builds parse and
 * encodeStart on top of decode and encode, this stub has only these two abstract methods to
 * implement.
 */
public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    Codec<String> STRING = of(DynamicOps::getStringValue, (ops, v) -> DataResult.success(ops.createString(v)));
    Codec<Boolean> BOOL = of(DynamicOps::getBooleanValue, (ops, v) -> DataResult.success(ops.createBoolean(v)));
    Codec<Integer> INT = number(Number::intValue);
    Codec<Long> LONG = number(Number::longValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);

    // The functions see ops erased to Object: T only matters at compile time.
    @SuppressWarnings("unchecked")
    static <A> Codec<A> of(BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder,
                           BiFunction<DynamicOps<Object>, A, DataResult<Object>> encoder) {
        // DataFixerUpper's Codec.of takes an Encoder first and then a Decoder; this stub takes two
        // functions, with the decoder first.
        return new Codec<>() {
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return decoder.apply((DynamicOps<Object>) ops, input);
            }

            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                return (DataResult<T>) encoder.apply((DynamicOps<Object>) ops, value);
            }
        };
    }

    private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
        return of((ops, in) -> ops.getNumberValue(in).map(convert), (ops, v) -> DataResult.success(ops.createNumeric(v)));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((ops, in) -> parse(ops, in).map(to), (ops, v) -> encodeStart(ops, from.apply(v)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        return of((ops, in) -> parse(ops, in).flatMap(to), (ops, v) -> from.apply(v).flatMap(a -> encodeStart(ops, a)));
    }

    default Codec<A> validate(Function<? super A, ? extends DataResult<A>> check) {
        return flatXmap(check, check);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default Codec<List<A>> listOf() {
        return of((ops, in) -> ops.getStream(in).flatMap(s -> DataResult.all(s.map(e -> parse(ops, e)))),
                (ops, list) -> DataResult.all(list.stream().map(a -> encodeStart(ops, a))).map(l -> ops.createList(l.stream())));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((ops, map) -> map.containsKey(name)
                        ? parse(ops, map.get(name)).mapError(e -> name + ": " + e)
                        : DataResult.error(() -> "No key " + name + " in " + map),
                (ops, value, out) -> encodeStart(ops, value).map(t -> out.put(ops.createString(name), t)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return MapCodec.of((ops, map) -> map.containsKey(name)
                        ? field.decode(ops, map).map(Optional::of) : DataResult.success(Optional.empty()),
                (ops, value, out) -> value.isPresent() ? field.encode(ops, value.get(), out) : DataResult.success(out));
    }

    // A value equal to the default is left out when encoding.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    // One map holding typeKey (read and written with this codec) plus the fields of that type's MapCodec.
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> key = fieldOf(typeKey);
        return MapCodec.<E>of((ops, map) -> key.decode(ops, map).flatMap(t -> codec.apply(t).decode(ops, map)),
                (ops, value, out) -> {
                    A t = type.apply(value);
                    return key.encode(ops, t, out).flatMap(x -> ((MapCodec<E>) codec.apply(t)).encode(ops, value, out));
                }).codec();
    }

    // A map whose keys encode to strings.
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return of((ops, in) -> ops.getMapValues(in).flatMap(map -> DataResult.all(map.entrySet().stream().map(e ->
                        keys.parse(ops, ops.createString(e.getKey()))
                                .flatMap(k -> values.parse(ops, e.getValue()).map(v -> Pair.of(k, v)))
                                .mapError(err -> e.getKey() + ": " + err))).map(Codec::toMap)),
                (ops, map) -> DataResult.all(map.entrySet().stream().map(e -> keys.encodeStart(ops, e.getKey())
                                .flatMap(k -> values.encodeStart(ops, e.getValue()).map(v -> Pair.of(k, v)))))
                        .map(pairs -> ops.createMap(toMap(pairs))));
    }

    private static <K, V> Map<K, V> toMap(List<Pair<K, V>> pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        pairs.forEach(p -> map.put(p.getFirst(), p.getSecond()));
        return map;
    }
}
