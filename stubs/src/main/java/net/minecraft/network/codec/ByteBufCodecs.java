// Stand-in for Minecraft's ByteBufCodecs: the collection codec.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.util.Collection;
import java.util.function.IntFunction;

import net.minecraft.network.VarInt;

public interface ByteBufCodecs {
    /** A var-int size, then each element. */
    static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec.CodecOperation<B, V, C> collection(IntFunction<C> factory) {
        return codec -> new StreamCodec<>() {
            @Override
            public C decode(B buf) {
                int size = VarInt.read(buf);
                // The factory gets the raw size, unlike Minecraft, which caps the capacity passed
                // to it at 65536.
                C collection = factory.apply(size);
                for (int i = 0; i < size; i++) collection.add(codec.decode(buf));
                return collection;
            }

            @Override
            public void encode(B buf, C collection) {
                VarInt.write(buf, collection.size());
                for (V value : collection) codec.encode(buf, value);
            }
        };
    }
}
