// Stand-in for Minecraft's ItemRenderer (class_918): draws an item as one quad of its model's layer0 texture.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;

import org.joml.Matrix4f;

public class class_918 {
    /**
     * Draws one flat quad from the model file's layer0 texture and ignores the display mode, world
     * and seed, where Minecraft renders the item's baked model with its display transforms.
     */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices, class_4597 provider, class_1937 world, int seed) {
        class_2960 id = class_2378.of(class_7924.field_41197).method_10221(stack.method_7909());
        String model = "assets/" + id.namespace() + "/models/item/" + id.path() + ".json";
        class_2960 texture;
        try (Reader reader = new InputStreamReader(class_918.class.getClassLoader().getResourceAsStream(model))) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            texture = class_2960.method_60654(json.getAsJsonObject("textures").get("layer0").getAsString());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the item model " + model, e);
        }
        class_4588 consumer = provider.getBuffer(class_1921.method_23580(class_2960.method_60655(texture.namespace(), "textures/" + texture.path() + ".png")));
        class_4587.class_4665 pose = matrices.method_23760();
        Matrix4f matrix = pose.method_23761();
        float[][] corners = {{-0.5f, -0.5f, 0, 1}, {0.5f, -0.5f, 1, 1}, {0.5f, 0.5f, 1, 0}, {-0.5f, 0.5f, 0, 0}};
        for (float[] c : corners) {
            consumer.method_22918(matrix, c[0], c[1], 0).method_39415(-1).method_22913(c[2], c[3])
                    .method_22922(overlay).method_60803(light).method_60831(pose, 0, 0, 1);
        }
    }
}
