/*
 * Registers the server's receivers for the spawn, grow and sling-data payloads, and sends the
 * dimension list to each player who joins. Each receiver first ignores packets from players for
 * whom GetSlingRing returns null. The work is then queued with context.queue so it runs on the
 * server thread, not the network thread. Init must run before clients send these payloads.
 */
package mitenex.sling.Networking;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import mitenex.sling.PortalManager.PortalLocation;
import mitenex.sling.PortalManager.PortalManager;
import mitenex.sling.Utility.Helpers;

public final class ServerNetworkHandler {

    public static void Init() {
        NetworkManager.registerReceiver(
                NetworkManager.Side.C2S,
                PacketTypes.SpawnPortalPayload.TYPE,
                PacketTypes.SpawnPortalPayload.CODEC,
                (payload, context) -> {
                    // The cast assumes the sender of a client-to-server packet is a server player.
                    class_3222 player = (class_3222) context.getPlayer();
                    if (Helpers.GetSlingRing(player) == null) return;
                    // The player's position and dimension become end "p1" and the requested target
                    // becomes "p2", each with a fresh UUID; the position is read when the queued
                    // task runs.
                    context.queue(() -> PortalManager.SpawnPortalPairs(player,player.method_37908(),new PortalLocation(player.method_37908().method_27983().method_29177().toString(),player.method_19538(),"p1", UUID.randomUUID()),new PortalLocation(payload.level(),new class_243(payload.x1(),payload.y1(),payload.z1()),"p2",UUID.randomUUID())));
                }
        );
        NetworkManager.registerReceiver(
                NetworkManager.Side.C2S,
                PacketTypes.StartGrowPortalPayload.TYPE,
                PacketTypes.StartGrowPortalPayload.CODEC,
                (payload, context) -> {
                    class_3222 player = (class_3222) context.getPlayer();
                    if (Helpers.GetSlingRing(player) == null) return;
                    UUID pairID;
                    // A malformed ID string makes the handler return before anything is queued.
                    try {
                        pairID = UUID.fromString(payload.PortalPairID());
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    // The server is taken from the player's world inside the queued task.
                    context.queue(() -> PortalManager.GrowPortals(player.method_37908().method_8503(),pairID));
                }
        );
        NetworkManager.registerReceiver(
                NetworkManager.Side.C2S,
                PacketTypes.UpdateSlingDataPayload.TYPE,
                PacketTypes.UpdateSlingDataPayload.CODEC,
                (payload, context) -> {
                    class_3222 player = (class_3222) context.getPlayer();
                    if (Helpers.GetSlingRing(player) == null) return;
                    context.queue(() -> PortalManager.UpdateSlingItem(player,payload.data()));
                }
        );
        // The join hook is registered inside Init, so dimensions are synced only after Init has
        // run.
        PlayerEvent.PLAYER_JOIN.register((player) ->
        { SyncDimensions(player); });
    }

    private static void SyncDimensions(class_3222 player) {

        MinecraftServer server = player.field_13995;

        // Collects the key of every world the server has and sends their IDs as strings, such as
        // "minecraft:overworld".
        List<String> dimensions = server.method_29435().stream()
                .map(key -> key.method_29177().toString())
                .toList();

        NetworkManager.sendToPlayer(player, new PacketTypes.SyncDimensionsPayload(dimensions));
    }
}
