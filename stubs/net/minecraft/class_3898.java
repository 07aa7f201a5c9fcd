// Stand-in for Minecraft's ServerChunkLoadingManager (class_3898): one tracker per entity, by entity id.
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mitenex.sling.mixin.ChunkMapAccessor;
import mitenex.sling.mixin.TrackedEntityAccessor;

public class class_3898 implements ChunkMapAccessor {
    private final class_3218 world;
    private final Int2ObjectMap<class_3208> entityMap = new Int2ObjectOpenHashMap<>();

    class_3898(class_3218 world) {
        this.world = world;
    }

    @Override
    public Int2ObjectMap<class_3208> sling$getEntityMap() {
        return entityMap;
    }

    @Override
    public void sling$addEntity(class_1297 entity) {
        if (entityMap.containsKey(entity.method_5628())) {
            throw new IllegalStateException("Entity is already tracked!");
        }
        class_3208 tracker = new class_3208(entity);
        entityMap.put(entity.method_5628(), tracker);
        tracker.sling$updatePlayers(world.players());
    }

    @Override
    public void sling$updatePlayerStatus(class_3222 player, boolean added) {
        List<class_3222> players = world.players();
        for (class_3208 tracker : entityMap.values()) {
            if (added) tracker.sling$updatePlayers(players);
            else tracker.stopShowing(player);
        }
    }

    public void sendChanges() {
        entityMap.values().forEach(class_3208::sendChanges);
    }

    public class class_3208 implements TrackedEntityAccessor {
        private final class_1297 entity;
        private final class_3231 entry;
        private final Set<class_3222> seenBy = new HashSet<>();

        class_3208(class_1297 entity) {
            this.entity = entity;
            this.entry = new class_3231();
        }

        @Override
        public void sling$broadcastRemoved() {
            List.copyOf(seenBy).forEach(this::stopShowing);
        }

        @Override
        public void sling$updatePlayers(List<class_3222> players) {
            for (class_3222 player : List.copyOf(seenBy)) {
                if (!players.contains(player)) stopShowing(player);
            }
            // Every player in the world except the entity itself is shown the entity, with no
            // distance or view check, where Minecraft tracks an entity only for players within its
            // tracking range.
            for (class_3222 player : players) {
                class_638 client = class_310.method_1551().worldFor(player);
                if (player != entity && seenBy.add(player) && client != null) {
                    entity.method_18002(entry).method_11054(client);
                }
            }
        }

        void stopShowing(class_3222 player) {
            class_638 client = class_310.method_1551().worldFor(player);
            if (seenBy.remove(player) && client != null) {
                client.removeEntity(entity.method_5628());
            }
        }

        /**
         * Writes the entity's state and changed data directly onto each client's copy of it, where
         * Minecraft sends these changes to tracking players as packets.
         */
        void sendChanges() {
            var changes = entity.field_6011.takeChanged();
            for (class_3222 player : seenBy) {
                class_638 client = class_310.method_1551().worldFor(player);
                class_1297 copy = client == null ? null : client.getEntityById(entity.method_5628());
                if (copy == null) continue;
                copy.method_33574(entity.method_19538());
                copy.method_36456(entity.method_36454());
                copy.method_36457(entity.method_36455());
                copy.field_6011.apply(changes);
            }
        }
    }
}
