// Stand-in for Minecraft's DataTracker (class_2945): an entity's synced values, and which of them changed.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class class_2945 {
    private static int nextId;
    private final class_1297 entity;
    private final Map<class_2940<?>, Object> values;
    private final Map<class_2940<?>, Object> changed = new LinkedHashMap<>();

    private class_2945(class_1297 entity, Map<class_2940<?>, Object> values) {
        this.entity = entity;
        this.values = values;
    }

    /**
     * Ids come from one counter shared by every entity class, and the owner is ignored, while
     * Minecraft numbers tracked data per class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        return new class_2940<>(nextId++, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        if (!Objects.equals(values.get(key), value)) {
            values.put(key, value);
            changed.put(key, value);
            entity.method_5674(key);
        }
    }

    Map<class_2940<?>, Object> takeChanged() {
        Map<class_2940<?>, Object> taken = new LinkedHashMap<>(changed);
        changed.clear();
        return taken;
    }

    @SuppressWarnings("unchecked")
    void apply(Map<class_2940<?>, Object> changes) {
        changes.forEach((key, value) -> method_12778((class_2940<Object>) key, value));
    }

    public static class class_9222 {
        private final class_1297 entity;
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        class_9222(class_1297 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            values.put(key, value);
            return this;
        }

        class_2945 build() {
            return new class_2945(entity, values);
        }
    }
}
