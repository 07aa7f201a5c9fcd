/*
 * Defines the mod's identifier and one init entry point that runs each registration step in a
 * fixed sequence: items, entities, accessories, server networking, statuses, server events, loot,
 * then key mappings, each called once per init call.
 */
package mitenex.sling;

import mitenex.sling.Event.ServerEvents;
import mitenex.sling.Networking.ServerNetworkHandler;
import mitenex.sling.Registers.AccessoriesRegister;
import mitenex.sling.Registers.EntityRegister;
import mitenex.sling.Registers.ItemRegister;
import mitenex.sling.Registers.KeyMappings;
import mitenex.sling.Registers.LootRegister;
import mitenex.sling.Registers.StatusRegister;

public final class ExampleMod {
    public static final String MOD_ID = "sling";

    public static void init() {
        ItemRegister.Register();
        EntityRegister.Register();
        AccessoriesRegister.Register();
        ServerNetworkHandler.Init();
        StatusRegister.Register();
        ServerEvents.Register();
        LootRegister.Register();
        KeyMappings.Register();
    }
}
