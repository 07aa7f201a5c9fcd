// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): makes the client's copy of an entity.
package net.minecraft;

import java.util.UUID;

public class class_2604 implements class_2596<class_2602> {
    private final class_1299<?> type;
    private final int id;
    private final UUID uuid;
    private final class_243 pos;
    private final float yaw, pitch;

    public class_2604(class_1297 entity) {
        type = entity.getType();
        id = entity.method_5628();
        uuid = entity.method_5667();
        pos = entity.method_19538();
        yaw = entity.method_36454();
        pitch = entity.method_36455();
    }

    @Override
    public void method_11054(class_2602 listener) {
        // The listener must be the client world itself, while Minecraft hands the packet to the
        // listener's spawn handler.
        class_638 world = (class_638) listener;
        class_1297 copy = type.method_5883(world);
        copy.copyIdentity(id, uuid);
        copy.method_33574(pos);
        copy.recordLastPosition();
        copy.method_36456(yaw);
        copy.method_36457(pitch);
        world.addEntity(copy);
    }
}
