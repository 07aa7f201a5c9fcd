/*
 * Registers a client-side receiver for the server's dimension sync packet and stores its dimension
 * list in the client cache.
 */
package mitenex.sling.Networking;

import dev.architectury.networking.NetworkManager;

import mitenex.sling.Client.ClientCache;

public final class ClientNetworkHandler {

    public static void Init() {
        NetworkManager.registerReceiver(
                NetworkManager.Side.S2C,
                PacketTypes.SyncDimensionsPayload.TYPE,
                PacketTypes.SyncDimensionsPayload.CODEC,
                (payload, context) -> {
                    // Defers the cache write to the client game thread instead of the network
                    // thread that delivers the packet.
                    context.queue(() -> {
                        ClientCache.SetDimensionsCache(payload.dimensions());
                    });
                }
        );
    }
}
