// Stand-in for Architectury's EntityRendererRegistry: hands renderer factories to the client.
package dev.architectury.registry.client.level.entity;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_5617;

public final class EntityRendererRegistry {
    public static <T extends class_1297> void register(Supplier<? extends class_1299<? extends T>> type, class_5617<T> factory) {
        class_310.RENDERERS.put(type.get(), factory);
    }
}
