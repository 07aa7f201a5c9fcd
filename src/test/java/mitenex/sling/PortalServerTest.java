/*
 * Checks the server side of portal pairs: opening one from a client request, growing it with the
 * cast key, closing it, carrying living entities and projectiles across, and saving pairs and
 * portals. Each test starts with the player at (0.5, 1, 0.5), looking along +z with the sling
 * worn, and opens pairs through open. Afterwards the pairs are cleared, every other entity is
 * removed and the player is put back, because all test classes share one game.
 */
package mitenex.sling;

import static mitenex.sling.Game.player;
import static mitenex.sling.Game.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.networking.NetworkManager;

import io.wispforest.accessories.api.AccessoriesCapability;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.Networking.PacketTypes;
import mitenex.sling.PortalManager.PortalLocation;
import mitenex.sling.PortalManager.PortalManager;
import mitenex.sling.PortalManager.PortalManagerSavedData;
import mitenex.sling.PortalManager.PortalPair;
import mitenex.sling.Registers.EntityRegister;
import mitenex.sling.Registers.KeyMappings;
import mitenex.sling.Registers.StatusRegister;
import standin.Main;

class PortalServerTest {
    /**
     * The fixed destination that each pair in these tests opens to.
     */
    static final class_243 TO = new class_243(20, 70, 20);
    /**
     * MOB is also spawned by ContentTest; ARROW is a projectile type half a block in size.
     */
    static final class_1299<class_1309> MOB = Game.type(class_1309::new, 0.6f, 1.8f);
    static final class_1299<class_1676> ARROW = Game.type(class_1676::new, 0.5f, 0.5f);
    class_3218 overworld, nether;

    @BeforeEach
    void standBeforeTheFromPortal() throws Exception {
        Game.start();
        overworld = world("overworld");
        nether = world("the_nether");
        Game.standOnFloor(0, 0);
        Game.wearSling();
    }

    @AfterEach
    void clearTheWorlds() {
        PortalManager.ClearPortals(Main.server);
        for (class_3218 world : List.of(overworld, nether)) world.entities.stream().filter(e -> e != player).forEach(class_1297::method_31472);
        // Some tests send the player to the nether, so it goes back to the overworld start before
        // two ticks settle the removals.
        player.method_48105(overworld, 0.5, 1, 0.5, Set.of(), 0, 0);
        Game.tick(2);
    }

    /** The client asks for a pair to the place, as the sling does; the from portal stands 2.5 ahead, at (0.5, 1, 3). */
    static PortalPair open(String dimension, class_243 to) {
        NetworkManager.sendToServer(new PacketTypes.SpawnPortalPayload(to.field_1352, to.field_1351, to.field_1350, dimension));
        Game.tick(1);
        // Takes the first overworld portal and reads only its pair id, so when both portals are in
        // the overworld either one gives the same pair.
        return PortalManager.GetPair(Game.portals(world("overworld")).get(0).getPairID());
    }

    static PortalEntity portal(class_3218 world, UUID id) {
        return (PortalEntity) world.method_14190(id);
    }

    static void assertNear(class_243 expected, class_243 actual) {
        assertTrue(Game.near(expected, actual), expected + " != " + actual);
    }

    @Test
    void aSpawnRequestOpensAPairThatTheClientsSee() {
        // Copying a fresh mob's accessories onto the player takes the sling off, so the spawn and
        // data requests below must be ignored.
        AccessoriesCapability.get(player).copyFrom(AccessoriesCapability.get(MOB.method_5883(overworld)));
        NetworkManager.sendToServer(new PacketTypes.SpawnPortalPayload(TO.field_1352, TO.field_1351, TO.field_1350, "minecraft:the_nether"));
        NetworkManager.sendToServer(new PacketTypes.UpdateSlingDataPayload(new class_2487()));
        Game.tick(1);
        // Without a worn sling, no portal opens.
        assertEquals(List.of(), Game.portals(overworld));
        Game.wearSling();

        player.method_36456(90);
        player.method_36457(-10);
        // With yaw 90 and pitch -10, both portals' normal and rotation follow the look.
        PortalPair pair = open("minecraft:the_nether", TO);
        PortalEntity from = portal(overworld, pair.Portal1), to = portal(nether, pair.Portal2);
        class_243 look = player.method_5720();
        // The from portal sits 2.5 along the look from the player's position.
        assertNear(player.method_19538().method_1019(look.method_1021(2.5)), from.method_19538());
        assertNear(TO, to.method_19538());
        for (PortalEntity portal : List.of(from, to)) {
            assertNear(look, portal.getNormal());
            assertEquals(List.of(90f, -10f, from.getPairID()), List.of(portal.method_36454(), portal.method_36455(), portal.getPairID()));
        }
        assertEquals("minecraft:the_nether", from.getPortalLocation().Dimension);

        // The client's copy has the same entity id and carries the same normal and ids.
        PortalEntity copy = (PortalEntity) Main.client.world().getEntityById(from.method_5628());
        assertNear(look, copy.getNormal());
        assertEquals(List.of(from.getPairID(), from.getPortalID()), List.of(copy.getPairID(), copy.getPortalID()));
        // After 30 ticks the copy is still there, and its size matches the server's.
        Game.tick(30);
        assertFalse(copy.isRemoved());
        assertEquals(from.getPortalSize(), copy.getPortalSize());

        // The client only holds the other portal once the player is in the nether.
        player.method_48105(nether, 0.5, 1, 0.5, Set.of(), 0, 0);
        Game.tick(1);
        assertNotNull(Main.client.world().getEntityById(to.method_5628()));
    }

    @Test
    void holdingTheCastKeyAtAPortalGrowsThePairUpToTheMaximum() {
        PortalPair pair = open("minecraft:the_nether", TO);
        float before = pair.Size;
        KeyMappings.Cast.setPressed(true);
        Game.tick(10);
        KeyMappings.Cast.setPressed(false);
        Game.tick(1);
        // The size is expected to rise 0.05 for each of ten held ticks and fall 0.005 for each of
        // the eleven ticks run: 0.5 - 0.055 gives 0.445 over before.
        assertEquals(before + 10 * 0.05f - 11 * 0.005f, pair.Size, 1e-4);
        PortalEntity from = portal(overworld, pair.Portal1);
        // Both server portals and the client copy carry the pair's size.
        assertEquals(List.of(pair.Size, pair.Size, pair.Size), List.of(from.getPortalSize(), portal(nether, pair.Portal2).getPortalSize(),
                ((PortalEntity) Main.client.world().getEntityById(from.method_5628())).getPortalSize()));

        // Growing from the maximum leaves the size there.
        pair.Size = PortalEntity.MaxSize;
        PortalManager.GrowPortals(Main.server, from.getPairID());
        assertEquals(PortalEntity.MaxSize, pair.Size);
    }

    @Test
    void aPairShrinksAndClosesOnlyWhenBothPortalsAreGone() {
        PortalPair pair = open("minecraft:the_nether", TO);
        PortalEntity from = portal(overworld, pair.Portal1);
        UUID id = from.getPairID();
        // With only one portal marked deleted, the pair must survive a manager tick.
        pair.ShouldDelete = true;
        pair.P1Deleted = true;
        PortalManager.Tick(Main.server);
        assertSame(pair, PortalManager.GetPair(id));

        pair.ShouldDelete = false;
        // With the delete flag cleared at size 0.21, the pair is expected gone within four ticks,
        // with both portals and the client copy removed.
        pair.Size = 0.21f;
        Game.tick(4);
        assertNull(PortalManager.GetPair(id));
        assertEquals(List.of(), Game.portals(overworld));
        assertEquals(List.of(), Game.portals(nether));
        assertNull(Main.client.world().getEntityById(from.method_5628()));
    }

    @Test
    void livingEntitiesAndProjectilesCrossingAPortalGoToTheOtherOne() {
        open("minecraft:the_nether", TO);
        // The mob starts at offset (0, 1, -0.5) from the from portal at (0.5, 1, 3) and moves 0.1
        // per tick along +z towards it.
        class_1309 mob = Game.spawn(MOB, overworld, new class_243(0.5, 2, 2.5), new class_243(0, 0, 0.1));
        // At x 2.1, 1.6 to the side of the portal's centre, this mob must not cross.
        class_1309 beside = Game.spawn(MOB, overworld, new class_243(2.1, 2, 2.5), new class_243(0, 0, 0));
        // The arrow starts at offset (0.5, 1.5, -1) and moves 2 per tick along +z.
        class_1676 arrow = Game.spawn(ARROW, overworld, new class_243(1, 2.5, 2), new class_243(0, 0, 2));
        // A portal with an unknown pair, placed inside the from portal's space, checks that a
        // portal entity is not carried across.
        PortalEntity other = EntityRegister.PORTAL.get().method_5883(overworld);
        other.setNormal(new class_243(0, 0, 1));
        other.setOwner(player);
        other.setPairID(UUID.randomUUID());
        other.setPortalID(UUID.randomUUID());
        other.method_33574(new class_243(0.5, 1.5, 2.8));
        overworld.method_8649(other);
        Game.tick(2);

        assertSame(nether, mob.method_37908());
        // The mob arrives just past the other portal with its velocity unchanged.
        assertNear(TO.method_1019(new class_243(0, 0, 0.2)), mob.method_19538());
        assertNear(new class_243(0, 0, 0.1), mob.method_18798());
        // Crossing puts the portal_cooldown effect on it.
        assertTrue(mob.method_6059(StatusRegister.getHolder(class_2960.method_60655("sling", "portal_cooldown"))));
        // The arrow keeps its offset plus its travel: (0.5, 1.5, -1) moved 4 along z over two
        // ticks gives (0.5, 1.5, 3) from TO.
        assertNear(TO.method_1019(new class_243(0.5, 1.5, 1 + 2)), arrow.method_19538());
        assertSame(overworld, beside.method_37908());
        assertNear(new class_243(0.5, 1.5, 2.8), other.method_19538());

        Game.tick(5);
        // Five ticks later the mob is still in the nether.
        assertSame(nether, mob.method_37908());
    }

    @Test
    void inTheSameWorldTheClientSeesTheMovedEntityAtItsNewPlace() {
        class_243 far = new class_243(-30, 1, -30);
        open("minecraft:overworld", far);
        class_1309 mob = Game.spawn(MOB, overworld, new class_243(0.5, 2, 2.5), new class_243(0, 0, 0));
        class_1297 before = Main.client.world().getEntityById(mob.method_5628());
        Game.tick(1);
        assertNear(far, mob.method_19538());
        class_1297 copy = Main.client.world().getEntityById(mob.method_5628());
        // Within one world, the client's entity for the moved mob is a new object at the new
        // place.
        assertNotSame(before, copy);
        assertNear(far, copy.method_19538());
    }

    @Test
    void stoppingTheServerClosesEveryPortal() {
        PortalPair pair = open("minecraft:the_nether", TO);
        UUID id = portal(overworld, pair.Portal1).getPairID();
        // Stopping the server drops every pair at once, and a tick later neither world holds a
        // portal.
        Main.server.stop();
        assertNull(PortalManager.GetPair(id));
        Game.tick(1);
        assertEquals(List.of(), Game.portals(overworld));
        assertEquals(List.of(), Game.portals(nether));
    }

    @Test
    void aSavedPortalLoadsBackAndDiscardsItselfWhenItsPairIsGone() {
        PortalPair pair = open("minecraft:the_nether", TO);
        PortalEntity from = portal(overworld, pair.Portal1);
        // Round-trips the from portal through its saved tag into a new entity.
        class_2487 nbt = from.method_5647(new class_2487());
        PortalEntity loaded = EntityRegister.PORTAL.get().method_5883(overworld);
        loaded.method_5651(nbt);
        // Pair and portal ids, size, owner uuid and destination dimension all survive the trip.
        assertEquals(List.of(from.getPairID(), from.getPortalID(), from.getPortalSize(), player.method_5667(), "minecraft:the_nether"),
                List.of(loaded.getPairID(), loaded.getPortalID(), loaded.getPortalSize(), loaded.method_5647(new class_2487()).method_25926("Owner"), loaded.getPortalLocation().Dimension));
        assertNear(TO, loaded.getPortalLocation().Position);
        assertNear(from.getNormal(), loaded.getNormal());
        // A loaded portal whose pair the manager still holds stays.
        assertFalse(loaded.isRemoved());

        // Once the pairs are cleared, loading the same tag removes the new entity straight away.
        PortalManager.ClearPortals(Main.server);
        PortalEntity orphan = EntityRegister.PORTAL.get().method_5883(overworld);
        orphan.method_5651(nbt);
        assertTrue(orphan.isRemoved());
    }

    @Test
    void savedPairsLoadBackFromTheWorldsState() {
        PortalPair pair = new PortalPair();
        pair.Portal1 = UUID.randomUUID();
        pair.Portal2 = UUID.randomUUID();
        pair.Size = 2.5f;
        pair.ShouldDelete = true;
        pair.FromLocation = new PortalLocation("minecraft:overworld", new class_243(1, 2, 3), "p1", UUID.randomUUID());
        pair.ToLocation = new PortalLocation("minecraft:the_end", TO, "p2", UUID.randomUUID());
        UUID id = UUID.randomUUID();
        // Puts a pair straight into the overworld's saved data, then saves and unloads, so the get
        // below reads it back from the stored state.
        PortalManagerSavedData.get(overworld).getPortalPairs().put(id, pair);
        overworld.method_17983().saveAndUnload();

        PortalPair loaded = PortalManagerSavedData.get(overworld).getPortalPairs().get(id);
        // Ids, size, delete flag and the fields of both locations come back unchanged.
        assertEquals(List.of(pair.Portal1, pair.Portal2, 2.5f, true, "minecraft:the_end", "p1"),
                List.of(loaded.Portal1, loaded.Portal2, loaded.Size, loaded.ShouldDelete, loaded.ToLocation.Dimension, loaded.FromLocation.Name));
        assertNear(TO, loaded.ToLocation.Position);
    }
}
