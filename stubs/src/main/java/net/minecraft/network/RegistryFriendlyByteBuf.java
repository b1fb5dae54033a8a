// Stand-in for Minecraft's RegistryFriendlyByteBuf (FriendlyByteBuf folded in): a wrapped buffer with var-ints and strings.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.SwappedByteBuf;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.RegistryAccess;

/** Delegates everything to the source: netty's WrappedByteBuf is not public, so a swapped view of a swapped view. */
@SuppressWarnings("deprecation")
public class RegistryFriendlyByteBuf extends SwappedByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) {
        super(source.order(source.order() == ByteOrder.BIG_ENDIAN ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN));
    }

    public int readVarInt() {
        return VarInt.read(this);
    }

    public RegistryFriendlyByteBuf writeVarInt(int value) {
        VarInt.write(this, value);
        return this;
    }

    public String readUtf() {
        byte[] bytes = new byte[readVarInt()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public RegistryFriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }
}
