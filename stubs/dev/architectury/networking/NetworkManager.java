// Stand-in for Architectury's NetworkManager: payloads written with their codec and read back on the other side.
package dev.architectury.networking;

import dev.architectury.extensions.network.EntitySpawnExtension;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3231;
import net.minecraft.class_638;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Payloads never leave the process in this stub: each is encoded and decoded through its codec and
 * handed straight to the receiver for the other side, unlike Architectury, which sends a packet
 * over the connection.
 */
public final class NetworkManager {
    private static final Map<Side, Map<class_8710.class_9154<?>, Receiver<?>>> RECEIVERS = new EnumMap<>(Side.class);

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type,
            class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        if (RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).putIfAbsent(type, new Receiver<>(codec, receiver)) != null) {
            throw new IllegalStateException("Receiver already registered for " + type.id());
        }
    }

    public static boolean hasReceiver(Side side, class_8710.class_9154<?> type) {
        return RECEIVERS.getOrDefault(side, Map.of()).containsKey(type);
    }

    public static void sendToServer(class_8710 payload) {
        class_3222 player = class_310.method_1551().serverPlayer;
        deliver(Side.C2S, payload, player, player.field_13995::execute);
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        class_310 client = class_310.method_1551();
        // Payloads for any player other than the integrated server's own player are dropped here,
        // while Architectury sends to any player.
        if (client.serverPlayer == player) {
            deliver(Side.S2C, payload, client.player, client::execute);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> void deliver(Side side, class_8710 payload, class_1657 player, java.util.function.Consumer<Runnable> queue) {
        Receiver<T> receiver = (Receiver<T>) RECEIVERS.getOrDefault(side, Map.of()).get(payload.method_56479());
        if (receiver == null) {
            throw new IllegalStateException("No " + side + " receiver for " + payload.method_56479().id());
        }
        class_9129 buf = new class_9129();
        receiver.codec.encode(buf, (T) payload);
        receiver.receiver.receive(receiver.codec.decode(buf), new PacketContext() {
            public class_1657 getPlayer() {
                return player;
            }

            public void queue(Runnable task) {
                queue.accept(task);
            }
        });
    }

    public static class_2596<class_2602> createAddEntityPacket(class_1297 entity, class_3231 entry) {
        class_2540 buf = new class_2540();
        ((EntitySpawnExtension) entity).saveAdditionalSpawnData(buf);
        class_2604 spawn = new class_2604(entity);
        return listener -> {
            spawn.method_11054(listener);
            ((EntitySpawnExtension) ((class_638) listener).getEntityById(entity.method_5628())).loadAdditionalSpawnData(buf);
        };
    }

    private record Receiver<T extends class_8710>(class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
    }

    public enum Side {
        S2C, C2S
    }

    @FunctionalInterface
    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        void queue(Runnable task);
    }
}
