// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
    /**
     * Fixed 1024-byte capacity; Netty-backed vanilla buffers grow as written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024), reader = bytes.duplicate();

    public void writeVarInt(int value) { for (; (value & ~0x7F) != 0; value >>>= 7) bytes.put((byte) (value & 0x7F | 0x80)); bytes.put((byte) value); }
    public int readVarInt() { int value = 0; for (int shift = 0; ; shift += 7) { byte b = reader.get(); value |= (b & 0x7F) << shift; if (b >= 0) return value; } }
    public void writeFloat(float value) { bytes.putFloat(value); }
    public float readFloat() { return reader.getFloat(); }
}
