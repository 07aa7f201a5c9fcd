// Stand-in for Architectury's DeferredRegister: entries of one mod, put into their registry by register().
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class DeferredRegister<T> {
    private final String modId;
    private final class_2378<T> registry;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId, class_2378<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, class_2378.of(key));
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> factory) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(class_2960.method_60655(modId, name), factory);
        entries.add(entry);
        return entry;
    }

    /**
     * A second call creates and registers every entry again in this stub, while Architectury's
     * DeferredRegister throws on a second call.
     */
    public void register() {
        for (RegistrySupplier<? extends T> entry : entries) {
            registry.register(entry.id, entry.create());
        }
    }
}
