// Stand-in for Minecraft's PersistentStateManager (class_26): saved states by name, kept as NBT.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, k -> saved.containsKey(k)
                ? type.deserializer().apply(saved.get(k), null) : type.constructor().get());
    }

    public void saveAndUnload() {
        // States are saved into an in-memory map, not to files on disk, and only when this is
        // called.
        loaded.forEach((id, state) -> saved.put(id, state.method_75(new class_2487(), null)));
        loaded.clear();
    }
}
