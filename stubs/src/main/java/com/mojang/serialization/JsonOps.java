// Stand-in for DataFixerUpper's JsonOps (com.mojang.serialization): a small working replacement over Gson.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Stream;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement empty() { return JsonNull.INSTANCE; }

    public JsonElement createString(String value) { return new JsonPrimitive(value); }

    public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }

    public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

    public JsonElement createList(Stream<JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    public JsonElement createMap(Map<JsonElement, JsonElement> map) {
        JsonObject object = new JsonObject();
        map.forEach((key, value) -> object.add(key.getAsString(), value));
        return object;
    }

    public DataResult<String> getStringValue(JsonElement in) {
        return in instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : fail("string", in);
    }

    /**
     * DataFixerUpper's JsonOps also reads a JSON boolean here as 1 or 0; this stub fails on
     * anything but a number.
     */
    public DataResult<Number> getNumberValue(JsonElement in) {
        return in instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : fail("number", in);
    }

    /**
     * DataFixerUpper's JsonOps also reads a number here as true when it is non-zero; this stub
     * accepts only booleans.
     */
    public DataResult<Boolean> getBooleanValue(JsonElement in) {
        return in instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : fail("boolean", in);
    }

    public DataResult<Stream<JsonElement>> getStream(JsonElement in) {
        return in instanceof JsonArray a ? DataResult.success(a.asList().stream()) : fail("list", in);
    }

    public DataResult<Map<String, JsonElement>> getMapValues(JsonElement in) {
        if (!(in instanceof JsonObject object)) return fail("map", in);
        Map<String, JsonElement> map = new LinkedHashMap<>(object.asMap());
        map.values().removeIf(JsonElement::isJsonNull);
        return DataResult.success(map);
    }

    private static <R> DataResult<R> fail(String what, JsonElement in) {
        return DataResult.error(() -> "Not a " + what + ": " + in);
    }
}
