// Stand-in for the Accessories mod's ClientTransformationUtils: applies a stack's render transformations, then draws.
package io.wispforest.accessories.api.client.rendering;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_583;

public final class ClientTransformationUtils {
    public static void transformStack(List<Consumer<class_4587>> transformations, class_4587 matrices, class_1309 entity, class_583<?> model, Runnable renderCall) {
        matrices.method_22903();
        transformations.forEach(transformation -> transformation.accept(matrices));
        renderCall.run();
        matrices.method_22909();
    }
}
