// Stand-in for DataFixerUpper's DataResult (com.mojang.serialization): a small working replacement.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;

/**
 * DataFixerUpper's DataResult also carries a Lifecycle on each result; this stub keeps no
 * lifecycle.
 */
public final class DataResult<R> {
    private final R value; // the result, or an error's partial result (may be null)
    private final Supplier<String> message; // null on success

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public record Error<R>(String message, Optional<R> partialResult) {}

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }

    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) { return new DataResult<>(partial, message); }

    public boolean isSuccess() { return message == null; }

    public boolean isError() { return message != null; }

    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }

    public Optional<Error<R>> error() {
        return isSuccess() ? Optional.empty() : Optional.of(new Error<>(message.get(), Optional.ofNullable(value)));
    }

    public Optional<R> resultOrPartial() { return Optional.ofNullable(value); }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isError()) onError.accept(message.get());
        return Optional.ofNullable(value);
    }

    public R getOrThrow() { return getOrThrow(IllegalStateException::new); }

    public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (isError()) throw exception.apply(message.get());
        return value;
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> f) {
        return new DataResult<>(isSuccess() || value != null ? f.apply(value) : null, message);
    }

    @SuppressWarnings("unchecked")
    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<? extends U>> f) {
        if (isSuccess()) return (DataResult<U>) f.apply(value);
        if (value == null) return error(message);
        DataResult<? extends U> next = f.apply(value);
        return new DataResult<>(next.value, next.isSuccess() ? message : () -> message.get() + "; " + next.message.get());
    }

    public DataResult<R> mapError(UnaryOperator<String> f) {
        return isSuccess() ? this : new DataResult<>(value, () -> f.apply(message.get()));
    }

    // All values, or an error joining the failures' messages (partial: the good values).
    static <R> DataResult<List<R>> all(Stream<DataResult<R>> results) {
        List<R> values = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        results.forEach(r -> {
            if (r.isSuccess()) values.add(r.value);
            else errors.add(r.message.get());
        });
        return errors.isEmpty() ? success(values) : error(() -> String.join("; ", errors), values);
    }
}
