/*
 * Checks what starting the mod leaves behind: items, creative tab, portal entity type and effect
 * in their registries, network receivers on both sides, key bindings, and the entity and accessory
 * renderers. assertModLoaded is shared with NeoForgeStartTest so both starts are held to one list.
 * The Fabric tests reach that start through Game.start.
 */
package mitenex.sling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

import mitenex.sling.Client.ClientCache;
import mitenex.sling.Client.Renderers.SlingItemAccessoryRenderer;
import mitenex.sling.Item.SlingItem;
import mitenex.sling.Networking.PacketTypes;
import mitenex.sling.Registers.EntityRegister;
import mitenex.sling.Registers.ItemRegister;
import mitenex.sling.Status.TeleportFatigue;

class FabricStartTest {
    /** What either start leaves behind: registries, receivers, key bindings and renderers. */
    static void assertModLoaded() {
        // sling must be a SlingItem; sling_3d only has to be an item.
        assertInstanceOf(SlingItem.class, class_2378.of(class_7924.field_41197).method_10223(id("sling")));
        assertTrue(class_2378.of(class_7924.field_41197).method_10223(id("sling_3d")) instanceof class_1792);
        assertTrue(class_2378.of(class_7924.field_44688).method_10223(id("sling_tab")) instanceof class_1761);
        class_1299<?> portal = class_2378.of(class_7924.field_41266).method_10223(id("portal"));
        // The portal entity type is six wide and six high.
        assertEquals(List.of(6f, 6f), List.of(portal.width, portal.height));
        assertInstanceOf(TeleportFatigue.class, class_2378.<class_1291>of(class_7924.field_41208).method_10223(id("portal_cooldown")));
        // The three client-to-server payloads each need a receiver; only the dimensions sync goes
        // the other way.
        for (var type : List.of(PacketTypes.SpawnPortalPayload.TYPE, PacketTypes.StartGrowPortalPayload.TYPE, PacketTypes.UpdateSlingDataPayload.TYPE)) {
            assertTrue(NetworkManager.hasReceiver(NetworkManager.Side.C2S, type));
        }
        assertTrue(NetworkManager.hasReceiver(NetworkManager.Side.S2C, PacketTypes.SyncDimensionsPayload.TYPE));
        // Six key bindings compared in registration order, so adding or reordering one changes
        // this list.
        assertEquals(List.of("key.sling.cast", "key.sling.cachelocation", "key.sling.modifier", "key.sling.hotkey1", "key.sling.hotkey2", "key.sling.hotkey3"),
                KeyMappingRegistry.MAPPINGS.stream().map(key -> key.translationKey).toList());
        assertTrue(class_310.RENDERERS.containsKey(EntityRegister.PORTAL.get()));
        // The portal has an entity renderer, and the sling an accessory renderer of its own class.
        assertInstanceOf(SlingItemAccessoryRenderer.class, AccessoriesRendererRegistry.RENDERERS.get(ItemRegister.SLING.get()).get());
    }

    /**
     * Builds ids in the mod's sling namespace.
     */
    static class_2960 id(String path) {
        return class_2960.method_60655("sling", path);
    }

    @Test
    void fabricStartRegistersTheMod() throws Exception {
        Game.start();
        assertModLoaded();
    }

    @Test
    void aJoiningPlayerGetsTheServersDimensions() throws Exception {
        Game.start();
        // The player joined during Game.start; by then the client cache holds the server's three
        // dimensions in this order.
        assertEquals(List.of("minecraft:overworld", "minecraft:the_nether", "minecraft:the_end"), ClientCache.Dimensions);
    }
}
