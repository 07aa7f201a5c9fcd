// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public final class class_9135 {
    public static final class_9139<class_2540, Double> field_48553 = written(UnaryOperator.identity());
    /**
     * Each codec passes the value itself to the buffer, with none of the length checks that
     * Minecraft's string codec applies.
     */
    public static final class_9139<class_2540, String> field_48554 = written(UnaryOperator.identity());
    public static final class_9139<class_2540, class_2487> field_48556 = written(class_2487::method_10707);

    private static <V> class_9139<class_2540, V> written(UnaryOperator<V> copy) {
        return new class_9139<>() {
            public V decode(class_2540 buf) {
                return buf.read();
            }

            public void encode(class_2540 buf, V value) {
                buf.write(copy.apply(value));
            }
        };
    }

    public static <B extends class_2540, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> new class_9139<>() {
            public List<V> decode(B buf) {
                int size = buf.read();
                List<V> list = new ArrayList<>();
                for (int i = 0; i < size; i++) list.add(codec.decode(buf));
                return list;
            }

            public void encode(B buf, List<V> list) {
                buf.write(list.size());
                list.forEach(value -> codec.encode(buf, value));
            }
        };
    }
}
