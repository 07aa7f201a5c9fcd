// Stand-in for Minecraft's PacketByteBuf (class_2540): the values of a packet, read back in the order written.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

public class class_2540 {
    /**
     * Keeps the written objects themselves in a queue instead of encoding them to bytes as
     * Minecraft does.
     */
    private final Deque<Object> values = new ArrayDeque<>();

    public void write(Object value) {
        values.add(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T read() {
        return (T) values.remove();
    }

    public class_2540 method_52941(float value) {
        write(value);
        return this;
    }

    public float readFloat() {
        return this.<Float>read();
    }

    public class_2540 method_10797(UUID value) {
        write(value);
        return this;
    }

    public UUID method_10790() {
        return read();
    }

    public void method_52955(class_243 value) {
        write(value);
    }

    public class_243 method_52996() {
        return read();
    }
}
