// Stand-in for Minecraft's PacketByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeInt(int i) {
        buf.writeInt(i);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void method_10807(class_2338 pos) {
        buf.writeLong(pos.method_10063());
    }

    public class_2338 method_10811() {
        return class_2338.method_10092(buf.readLong());
    }

    public void method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Length is written as a four-byte int, where Minecraft writes a VarInt.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public String method_19772() {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }
}
