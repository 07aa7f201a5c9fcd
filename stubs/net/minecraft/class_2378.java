// Stand-in for Minecraft's Registry (class_2378): ids to values, one registry per registry key.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private static final Map<class_5321<?>, class_2378<?>> REGISTRIES = new HashMap<>();
    private final Map<class_2960, class_6880<T>> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> of(class_5321<class_2378<T>> key) {
        // Any key gets a new empty registry on first use, whereas Minecraft's registries exist up
        // front.
        return (class_2378<T>) REGISTRIES.computeIfAbsent(key, k -> new class_2378<>());
    }

    public class_6880<T> register(class_2960 id, T value) {
        if (entries.containsKey(id)) {
            throw new IllegalStateException("Already registered: " + id);
        }
        class_6880<T> holder = new class_6880<>(id, value);
        entries.put(id, holder);
        return holder;
    }

    public class_6880<T> getHolder(class_2960 id) {
        return entries.get(id);
    }

    public T method_10223(class_2960 id) {
        class_6880<T> holder = entries.get(id);
        return holder == null ? null : holder.value();
    }

    public class_2960 method_10221(T value) {
        for (class_6880<T> holder : entries.values()) {
            if (holder.value() == value) {
                return holder.id();
            }
        }
        return null;
    }
}
