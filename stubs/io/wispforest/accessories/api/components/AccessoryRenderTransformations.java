// Stand-in for the Accessories mod's AccessoryRenderTransformations: a stack's extra render transforms.
package io.wispforest.accessories.api.components;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_4587;

public record AccessoryRenderTransformations(List<Consumer<class_4587>> transformations) {
    public static final AccessoryRenderTransformations EMPTY = new AccessoryRenderTransformations(List.of());
}
