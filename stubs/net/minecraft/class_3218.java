// Stand-in for Minecraft's ServerWorld (class_3218): a server world that tracks its entities for the client.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215(this);
    private final class_26 persistentStateManager = new class_26();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, server, new HashMap<>(), false);
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities) {
            if (!entity.isRemoved() && entity.method_5667().equals(uuid)) return entity;
        }
        return null;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public List<class_3222> players() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        // Adds without Minecraft's duplicate-UUID check and always returns true, while Minecraft
        // refuses an entity whose UUID is already in the world.
        super.method_8649(entity);
        chunkManager.field_17254.sling$addEntity(entity);
        if (entity instanceof class_3222 player) {
            chunkManager.field_17254.sling$updatePlayerStatus(player, true);
        }
        return true;
    }

    @Override
    void leave(class_1297 entity) {
        super.leave(entity);
        if (entity instanceof class_3222 player) {
            chunkManager.field_17254.sling$updatePlayerStatus(player, false);
        }
        class_3898.class_3208 tracker = chunkManager.field_17254.sling$getEntityMap().remove(entity.method_5628());
        if (tracker != null) {
            tracker.sling$broadcastRemoved();
        }
    }
}
