// Stand-in for Minecraft's Entity (class_1297): position, look, motion, tracked data and its world.
package net.minecraft;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    protected final class_2945 field_6011;
    public int field_6012;
    public double field_6038, field_5971, field_5989;
    private final class_1299<?> type;
    private class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = new class_243(0, 0, 0), velocity = pos;
    private float yaw, pitch;
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.build();
    }

    public class_1299<?> getType() {
        return type;
    }

    /**
     * Unlike Minecraft's Entity.tick, this stub moves the entity by its velocity on each call.
     */
    public void method_5773() {
        method_33574(pos.method_1019(velocity));
    }

    /**
     * Only sets the flag; Minecraft also takes the entity out of its world.
     */
    public void method_31472() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    void copyIdentity(int id, UUID uuid) {
        this.id = id;
        this.uuid = uuid;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    void recordLastPosition() {
        field_6038 = pos.field_1352;
        field_5971 = pos.field_1351;
        field_5989 = pos.field_1350;
    }

    public class_238 method_5829() {
        double w = type.width / 2;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + type.height, pos.field_1350 + w);
    }

    public class_1937 method_37908() {
        return world;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_241 method_5802() {
        return new class_241(pitch, yaw);
    }

    public class_243 method_5720() {
        float p = (float) Math.toRadians(pitch), y = (float) Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    /**
     * tickDelta is ignored here and in method_5836, while Minecraft interpolates from the previous
     * tick.
     */
    public class_243 method_5828(float tickDelta) {
        return method_5720();
    }

    public class_243 method_33571() {
        return pos.method_1019(new class_243(0, type.height * 0.85, 0));
    }

    public class_243 method_5836(float tickDelta) {
        return method_33571();
    }

    /**
     * includeFluids is ignored in this stub, while Minecraft chooses the fluid handling from it.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 eye = method_5836(tickDelta);
        return world.method_17742(new class_3959(eye, eye.method_1019(method_5828(tickDelta).method_1021(maxDistance)),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean method_48105(class_3218 target, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        class_1937 from = world;
        if (target != from) {
            from.leave(this);
        }
        world = target;
        method_33574(new class_243(x, y, z));
        recordLastPosition();
        this.yaw = yaw;
        this.pitch = pitch;
        if (target != from) {
            target.method_8649(this);
        }
        return true;
    }

    public class_2945 method_5841() {
        return field_6011;
    }

    public void method_5674(class_2940<?> data) {
    }

    /**
     * Only the UUID and subclass data are saved and loaded here; Minecraft also stores position,
     * motion and rotation.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_25927("UUID", uuid);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        uuid = nbt.method_25926("UUID");
        method_5749(nbt);
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    protected void method_5652(class_2487 nbt) {
    }

    public class_2596<class_2602> method_18002(class_3231 entry) {
        return new class_2604(this);
    }
}
