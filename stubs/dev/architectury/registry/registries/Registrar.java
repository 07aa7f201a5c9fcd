// Stand-in for Architectury's Registrar: one registry as a mod sees it.
package dev.architectury.registry.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;

public class Registrar<T> {
    private final class_2378<T> registry;

    Registrar(class_2378<T> registry) {
        this.registry = registry;
    }

    public class_6880<T> getHolder(class_2960 id) {
        return registry.getHolder(id);
    }
}
