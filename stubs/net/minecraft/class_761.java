// Stand-in for Minecraft's WorldRenderer (class_761): draws a box's twelve edges as lines.
package net.minecraft;

import org.joml.Matrix4f;

public final class class_761 {
    public static void method_22982(class_4587 matrices, class_4588 consumer, class_238 box, float red, float green, float blue, float alpha) {
        class_4587.class_4665 pose = matrices.method_23760();
        Matrix4f matrix = pose.method_23761();
        for (int corner = 0; corner < 8; corner++) {
            for (int axis = 1; axis < 8; axis <<= 1) {
                if ((corner & axis) != 0) continue;
                for (int end : new int[] {corner, corner | axis}) {
                    consumer.method_22918(matrix, (float) ((end & 1) == 0 ? box.minX : box.maxX),
                                    (float) ((end & 2) == 0 ? box.minY : box.maxY), (float) ((end & 4) == 0 ? box.minZ : box.maxZ))
                            .method_1336((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255))
                            .method_60831(pose, axis & 1, (axis >> 1) & 1, (axis >> 2) & 1);
                }
            }
        }
    }
}
