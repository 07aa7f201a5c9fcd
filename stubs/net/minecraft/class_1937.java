// Stand-in for Minecraft's World (class_1937): blocks, entities, their tick and raycasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    private final class_5321<class_1937> key;
    private final MinecraftServer server;
    private final boolean client;
    final Map<class_2338, class_2680> blocks;
    public final List<class_1297> entities = new ArrayList<>();

    protected class_1937(class_5321<class_1937> key, MinecraftServer server, Map<class_2338, class_2680> blocks, boolean client) {
        this.key = key;
        this.server = server;
        this.blocks = blocks;
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.method_5829().intersects(box)).toList();
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    void leave(class_1297 entity) {
        entities.remove(entity);
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.isRemoved() || entity.method_37908() != this) continue;
            entity.recordLastPosition();
            entity.field_6012++;
            entity.method_5773();
        }
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.isRemoved()) leave(entity);
        }
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos) == class_2680.AIR;
    }

    /**
     * Unlike Minecraft's exact traversal of block faces, this samples the ray every 0.01 blocks
     * and treats any non-empty shape as a whole-block hit, so the hit point can lie up to 0.01
     * inside the block.
     */
    public class_3965 method_17742(class_3959 context) {
        class_243 step = context.end.method_1020(context.start);
        double length = Math.sqrt(step.method_1026(step));
        step = step.method_1021(0.01 / length);
        class_243 point = context.start;
        for (double walked = 0; walked <= length; walked += 0.01, point = point.method_1019(step)) {
            class_2338 pos = class_2338.method_49638(point);
            if (!method_8320(pos).method_26220(this, pos).method_1110()) {
                return new class_3965(class_239.class_240.field_1332, point, pos);
            }
        }
        return new class_3965(class_239.class_240.field_1333, context.end, class_2338.method_49638(context.end));
    }
}
