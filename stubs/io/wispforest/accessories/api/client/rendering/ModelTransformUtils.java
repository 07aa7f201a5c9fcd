// Stand-in for the Accessories mod's ModelTransformUtils: moves to a point on a humanoid model's part.
package io.wispforest.accessories.api.client.rendering;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_583;

public final class ModelTransformUtils {
    public static void transformToModelPart(class_4587 matrices, class_1309 entity, class_583<?> model, String part, double xPercent, double yPercent, double zPercent) {
        float[] p = ((class_572<?>) model).parts.get(part);
        matrices.method_22904((p[0] + xPercent * p[3]) / 16, (p[1] + yPercent * p[4]) / 16, (p[2] + zPercent * p[5]) / 16);
    }
}
