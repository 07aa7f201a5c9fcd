// Stand-in for Minecraft's BipedEntityModel (class_572): a humanoid's arms, each its centre and half size in pixels.
package net.minecraft;

import java.util.Map;

public class class_572<T extends class_1309> extends class_583<T> {
    public final Map<String, float[]> parts = Map.of(
            "right_arm", new float[] {-6, 6, 0, 2, 6, 2},
            "left_arm", new float[] {6, 6, 0, 2, 6, 2});
}
