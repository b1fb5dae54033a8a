// Stand-in for Minecraft's StringRepresentable: enums with a serialized name, and their codec.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        // Names only; vanilla's enum codec writes ordinals in compressed formats.
        return Codec.STRING.comapFlatMap(
                name -> Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(name)).findFirst()
                        .map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown element name: " + name)),
                StringRepresentable::getSerializedName);
    }
}
