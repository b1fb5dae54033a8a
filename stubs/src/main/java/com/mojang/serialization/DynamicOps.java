// Stand-in for DataFixerUpper's DynamicOps (com.mojang.serialization): a small working replacement.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();
    T createString(String value);
    T createNumeric(Number value);
    T createBoolean(boolean value);
    T createList(Stream<T> items);
    T createMap(Map<T, T> map);
    DataResult<String> getStringValue(T input);
    DataResult<Number> getNumberValue(T input);
    DataResult<Boolean> getBooleanValue(T input);
    DataResult<Stream<T>> getStream(T input);
    // A map's entries in order, leaving out empty (null) values.
    DataResult<Map<String, T>> getMapValues(T input);

    default DataResult<T> get(T input, String key) {
        return getMapValues(input).flatMap(map -> map.containsKey(key)
                ? DataResult.success(map.get(key)) : DataResult.error(() -> "No key " + key + " in " + input));
    }
}
