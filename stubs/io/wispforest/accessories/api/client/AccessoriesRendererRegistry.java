// Stand-in for the Accessories mod's AccessoriesRendererRegistry: a renderer per item, drawn for each worn stack.
package io.wispforest.accessories.api.client;

import io.wispforest.accessories.api.AccessoriesCapability;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;

public final class AccessoriesRendererRegistry {
    public static final Map<class_1792, Supplier<AccessoryRenderer>> RENDERERS = new HashMap<>();

    public static void registerRenderer(class_1792 item, Supplier<AccessoryRenderer> renderer) {
        RENDERERS.put(item, renderer);
    }

    public static void renderWorn(class_1309 entity, class_583<?> model, class_4597 provider, int light) {
        AccessoriesCapability.get(entity).forEach((reference, stack) -> {
            Supplier<AccessoryRenderer> renderer = RENDERERS.get(stack.method_7909());
            if (renderer != null) {
                // Renderers get fresh matrices, zero limb swing, yaw and pitch, partialTicks 1 and
                // the entity's age as ageInTicks, not the values the game's render pass gives.
                renderer.get().render(stack, reference, new class_4587(), model, provider, light, 0, 0, 1, entity.field_6012, 0, 0);
            }
        });
    }
}
