// The stand-in host's vertex consumer provider: records what is drawn, by render layer.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Recorder implements class_4597 {
    public final Map<class_1921, List<Vertex>> layers = new LinkedHashMap<>();

    public static class Vertex {
        public Vector3f pos;
        public float u, v;
        public int color;
    }

    public List<Vertex> vertices(class_1921 layer) {
        return layers.getOrDefault(layer, List.of());
    }

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        List<Vertex> vertices = layers.computeIfAbsent(layer, l -> new ArrayList<>());
        return new class_4588() {
            private Vertex last() {
                return vertices.get(vertices.size() - 1);
            }

            public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                Vertex vertex = new Vertex();
                vertex.pos = matrix.transformPosition(new Vector3f(x, y, z));
                vertices.add(vertex);
                return this;
            }

            public class_4588 method_1336(int red, int green, int blue, int alpha) {
                return method_39415(alpha << 24 | red << 16 | green << 8 | blue);
            }

            public class_4588 method_39415(int argb) {
                last().color = argb;
                return this;
            }

            public class_4588 method_22913(float u, float v) {
                last().u = u;
                last().v = v;
                return this;
            }

            // Overlay, light and normal are ignored, so a recorded vertex keeps only its position,
            // color and UV. A real buffer stores all of them.
            public class_4588 method_22922(int overlay) {
                return this;
            }

            public class_4588 method_60803(int light) {
                return this;
            }

            public class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
                return this;
            }
        };
    }
}
