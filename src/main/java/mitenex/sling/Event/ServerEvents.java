/*
 * Connects the portal manager to the server lifecycle through Architectury events, clearing
 * portals when the server stops and ticking them after every server tick.
 */
package mitenex.sling.Event;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;

import net.minecraft.server.MinecraftServer;

import mitenex.sling.PortalManager.PortalManager;

public final class ServerEvents {

    public static void Register() {
        LifecycleEvent.SERVER_STOPPING.register((MinecraftServer server) -> {
            PortalManager.ClearPortals(server);
        });

        // SERVER_POST runs once the server's tick work has finished.
        TickEvent.SERVER_POST.register((MinecraftServer server) -> {
            PortalManager.Tick(server);
        });
    }
}
