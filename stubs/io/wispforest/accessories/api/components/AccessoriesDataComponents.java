// Stand-in for the Accessories mod's AccessoriesDataComponents.
package io.wispforest.accessories.api.components;

import net.minecraft.class_9331;

public final class AccessoriesDataComponents {
    public static final class_9331<AccessoryRenderTransformations> RENDER_TRANSFORMATIONS = new class_9331<>();
}
