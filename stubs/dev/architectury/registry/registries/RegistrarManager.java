// Stand-in for Architectury's RegistrarManager: a mod's view of the registries.
package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_5321;

public class RegistrarManager {
    private RegistrarManager() {
    }

    public static RegistrarManager get(String modId) {
        return new RegistrarManager();
    }

    public <T> Registrar<T> get(class_5321<class_2378<T>> key) {
        return new Registrar<>(class_2378.of(key));
    }
}
