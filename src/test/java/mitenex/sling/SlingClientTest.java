/*
 * Checks the sling from the client's side: caching a location with its key, the cast screen and
 * its form, deleting locations and setting hotkey slots, and the key combinations that open a
 * portal without the screen. Each test starts looking straight down at the floor with an empty
 * sling worn. saved and store write the server's sling data and tick once so the client's copy
 * follows. Afterwards the screen is closed and every portal cleared, since all tests share one
 * game.
 */
package mitenex.sling;

import static mitenex.sling.Game.player;
import static mitenex.sling.Game.press;
import static mitenex.sling.Game.slingData;
import static mitenex.sling.Game.widget;
import static mitenex.sling.Game.widgets;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_5676;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.PortalManager.PortalLocation;
import mitenex.sling.PortalManager.PortalManager;
import mitenex.sling.PortalManager.SlingData;
import mitenex.sling.Registers.KeyMappings;
import mitenex.sling.Screen.PortalGUIScreen;
import mitenex.sling.Utility.Helpers;
import standin.Main;

class SlingClientTest {
    /**
     * Two fixed locations, one per dimension, each with its own id for the hotkey slots.
     */
    static final PortalLocation HOME = new PortalLocation("minecraft:overworld", new class_243(5, 1, 5), "home", UUID.randomUUID());
    static final PortalLocation MINE = new PortalLocation("minecraft:the_nether", new class_243(-5, 30, 8), "mine", UUID.randomUUID());

    @BeforeEach
    void wearAnEmptySling() throws Exception {
        Game.start();
        Game.standOnFloor(0, 90);
        Game.wearSling();
        // Empties the saved and cached locations left by earlier tests.
        saved();
    }

    @AfterEach
    void closeEverything() {
        Main.client.method_1507(null);
        PortalManager.ClearPortals(Main.server);
        Game.tick(2);
    }

    /** The server's sling holds these locations, and the client's copy follows it. */
    static void saved(PortalLocation... locations) {
        // A SlingData holding only the saved list; the cached location and the three slots are
        // null.
        store(new SlingData(Stream.of(locations).toList(), null, null, null, null));
    }

    static void store(SlingData data) {
        SlingData.SaveSlingData(Helpers.GetSlingRing(player), data);
        Game.tick(1);
    }

    static PortalGUIScreen openScreen() {
        press(KeyMappings.Cast);
        // assertInstanceOf hands the open screen back already cast, failing if cast opened
        // something else.
        return assertInstanceOf(PortalGUIScreen.class, Main.client.currentScreen);
    }

    static List<String> messages() {
        // The player's chat as text, used to count and read messages.
        return Main.client.player.messages.stream().map(class_2561::getString).toList();
    }

    static PortalEntity portalAt(String dimension, class_243 pos) {
        // Throws, failing the test, if no live portal stands at the position.
        return Game.portals(Game.world(dimension)).stream().filter(p -> Game.near(pos, p.method_19538()))
                .findFirst().orElseThrow();
    }

    @Test
    void cachingTakesASafeSpotNearTheLookedAtBlock() {
        int chat = messages().size();
        // Looking straight up finds no block, so nothing is cached and no chat line is added.
        player.method_36457(-90);
        press(KeyMappings.CacheLocation);
        assertNull(slingData().CachedLocation);
        assertEquals(chat, messages().size());

        player.method_36457(90);
        press(KeyMappings.CacheLocation);
        // Looking down at the floor caches (-3, 1, -3) in the overworld under the name cached, and
        // says so in chat.
        PortalLocation cached = slingData().CachedLocation;
        assertEquals(List.of("minecraft:overworld", "cached", -3.0, 1.0, -3.0),
                List.of(cached.Dimension, cached.Name, cached.Position.field_1352, cached.Position.field_1351, cached.Position.field_1350));
        assertEquals("Location cached.", messages().get(messages().size() - 1));

        press(KeyMappings.CacheLocation, KeyMappings.Modifier);
        // With the modifier held, the cached y becomes 0.
        assertEquals(0.0, slingData().CachedLocation.Position.field_1351);

        player.method_36456(90);
        player.method_36457(0);
        press(KeyMappings.CacheLocation, KeyMappings.Modifier);
        // Looking level along yaw 90 with the modifier gives x -3.
        assertEquals(-3.0, slingData().CachedLocation.Position.field_1352);
    }

    @Test
    void theCastKeyOpensTheScreenWithTheSavedLocationsAndTheCachedOne() {
        press(KeyMappings.CacheLocation);
        // saved builds fresh data, which drops the location just cached; the end location set next
        // takes its place.
        saved(HOME, MINE);
        SlingData data = slingData();
        data.CachedLocation = new PortalLocation("minecraft:the_end", new class_243(1, 2, 3), "cached", UUID.randomUUID());
        store(data);
        openScreen();
        class_4185 home = widget(class_4185.class, "home");
        // Each saved location's button has a "-" button on its row, 20 pixels to its left.
        assertTrue(widgets(class_4185.class).stream().anyMatch(b -> b.message.getString().equals("-") && b.y == home.y && b.x == home.x - 20));
        widget(class_4185.class, "mine");
        widget(class_4185.class, "Save");
        widget(class_4185.class, "Create");
        widget(class_342.class, "Name");
        // The coordinate fields start from the cached location as 1.0, 2.0 and 3.0, and the
        // dimension from its dimension.
        assertEquals(List.of("1.0", "2.0", "3.0"), Stream.of("X", "Y", "Z").map(f -> widget(class_342.class, f).method_1882()).toList());
        assertEquals("minecraft:the_end", widget(class_5676.class, "Dimension").method_32603());
        Stream.of("H1", "H2", "T3").forEach(h -> widget(class_5676.class, h));
    }

    @Test
    void savingAddsTheFormsLocationToTheWornSling() {
        openScreen();
        // No hotkey buttons show while nothing is saved.
        assertTrue(widgets(class_5676.class).stream().noneMatch(w -> w.message.getString().equals("H1")));
        widget(class_342.class, "X").type("1");
        widget(class_342.class, "X").type("a");
        // The X field takes digits but not letters.
        assertEquals("1", widget(class_342.class, "X").method_1882());
        widget(class_342.class, "Y").type("64");
        widget(class_342.class, "Z").type("-2.5");
        widget(class_4185.class, "Save").press();
        Game.tick(1);
        // Without a name, Save stores nothing.
        assertTrue(slingData().SavedLocations.isEmpty());

        widget(class_342.class, "Name").type("base");
        // One press moves the dimension to the nether.
        widget(class_5676.class, "Dimension").press();
        widget(class_4185.class, "Save").press();
        Game.tick(1);
        PortalLocation base = slingData().SavedLocations.get(0);
        assertEquals(List.of("base", "minecraft:the_nether", 1.0, 64.0, -2.5),
                List.of(base.Name, base.Dimension, base.Position.field_1352, base.Position.field_1351, base.Position.field_1350));
        widget(class_4185.class, "base");
        // After saving, the location gets its own button and the hotkey buttons appear.
        widget(class_5676.class, "H1");

        widget(class_342.class, "Name").type("half");
        widget(class_342.class, "X").type("-");
        widget(class_342.class, "Y").type(".");
        widget(class_342.class, "Z").type("3.");
        widget(class_4185.class, "Save").press();
        widget(class_4185.class, "Create").press();
        Game.tick(1);
        // Incomplete numbers such as "-", "." and "3." stop both Save and Create: one location
        // remains and the screen stays open.
        assertEquals(List.of(1, true), List.of(slingData().SavedLocations.size(), Main.client.currentScreen instanceof PortalGUIScreen));
    }

    @Test
    void deletingRemovesTheLocationAndClearsItsHotkey() {
        saved(HOME, MINE);
        SlingData data = slingData();
        // HOME goes into hotkey slot 2, so deleting it leaves a slot to clear.
        data.Slot2 = HOME.Id;
        store(data);
        openScreen();
        class_4185 home = widget(class_4185.class, "home");
        // Presses the "-" on home's row.
        widgets(class_4185.class).stream().filter(b -> b.message.getString().equals("-") && b.y == home.y).findFirst().orElseThrow().press();
        Game.tick(1);
        assertEquals(List.of("mine"), slingData().SavedLocations.stream().map(l -> l.Name).toList());
        // Deleting a location also clears any slot that held its id.
        assertNull(slingData().Slot2);
        assertTrue(widgets(class_4185.class).stream().noneMatch(b -> b.message.getString().equals("home")));
    }

    @Test
    void hotkeyButtonsStoreTheNextLocationInTheirSlot() {
        saved(HOME, MINE);
        openScreen();
        // One press of each hotkey button from an empty slot stores MINE's id.
        Stream.of("H1", "H2", "T3").forEach(h -> widget(class_5676.class, h).press());
        Game.tick(1);
        SlingData data = slingData();
        assertEquals(List.of(MINE.Id, MINE.Id, MINE.Id), List.of(data.Slot1, data.Slot2, data.Slot3));
    }

    @Test
    void travelAndCreateSendThePortalRequestAndCloseTheScreen() {
        saved(HOME, MINE);
        openScreen();
        widget(class_4185.class, "mine").press();
        // A location's button closes the screen at once; the portal appears after a tick.
        assertNull(Main.client.currentScreen);
        Game.tick(1);
        portalAt("the_nether", MINE.Position);
        // Clears this pair so the next part starts with no portals.
        closeEverything();

        openScreen();
        widget(class_342.class, "X").type("7");
        widget(class_342.class, "Y").type("2");
        widget(class_342.class, "Z").type("9");
        // Create opens a portal to the typed place in the current dimension without saving it, so
        // the count stays 2.
        widget(class_4185.class, "Create").press();
        assertNull(Main.client.currentScreen);
        Game.tick(1);
        portalAt("overworld", new class_243(7, 2, 9));
        assertEquals(2, slingData().SavedLocations.size());
    }

    @Test
    void castCombosTravelWithoutOpeningTheScreen() {
        press(KeyMappings.CacheLocation);
        PortalLocation cached = slingData().CachedLocation;
        int chat = messages().size();
        // Holding the cache key while pressing cast opens a portal to the cached location without
        // caching again: the id and the chat count are unchanged.
        KeyMappings.CacheLocation.setPressed(true);
        press(KeyMappings.Cast);
        KeyMappings.CacheLocation.setPressed(false);
        Game.tick(2);
        portalAt("overworld", cached.Position);
        assertEquals(List.of(cached.Id, chat), List.of(slingData().CachedLocation.Id, messages().size()));
        closeEverything();

        // With cast held while cache is pressed, a cast pressed while looking up opens no screen.
        KeyMappings.Cast.setPressed(true);
        press(KeyMappings.CacheLocation);
        player.method_36457(-90);
        press(KeyMappings.Cast);
        assertNull(Main.client.currentScreen);
        closeEverything();

        // Both keys held while turning from up to down, then released, leave two portals in the
        // overworld.
        KeyMappings.CacheLocation.setPressed(true);
        KeyMappings.Cast.setPressed(true);
        Game.tick(2);
        player.method_36457(90);
        Game.tick(3);
        KeyMappings.Cast.setPressed(false);
        KeyMappings.CacheLocation.setPressed(false);
        Game.tick(2);
        assertEquals(2, Game.portals(Game.world("overworld")).size());
        closeEverything();

        saved(HOME, MINE);
        SlingData data = slingData();
        data.Slot1 = MINE.Id;
        store(data);
        // Cast with hotkey 1 opens a portal to the slot's location in the nether, again without
        // the screen.
        press(KeyMappings.Cast, KeyMappings.HotKey1);
        portalAt("the_nether", MINE.Position);
        assertNull(Main.client.currentScreen);
    }

    @Test
    void slingDataRules() {
        SlingData data = new SlingData();
        for (int i = 0; i < 11; i++) data.AddLocation(new PortalLocation("minecraft:overworld", new class_243(i, 0, 0), "l" + i, UUID.randomUUID()));
        // Only ten locations are kept; the eleventh add is dropped.
        assertEquals(10, data.SavedLocations.size());

        data.Slot1 = data.SavedLocations.get(0).Id;
        data.Slot3 = data.SavedLocations.get(1).Id;
        data.RemoveLocation(data.SavedLocations.get(0));
        assertEquals(List.of(9), List.of(data.SavedLocations.size()));
        // Removing the first location clears Slot1, which held its id, while Slot3 keeps l1's id,
        // now first in the list.
        assertNull(data.Slot1);
        assertEquals(data.SavedLocations.get(0).Id, data.Slot3);

        // Through NBT a null cached location stays null, the nine locations keep their order, and
        // Slot3 is the only slot set.
        SlingData read = SlingData.GetSlingDataFromNbt(SlingData.GetNbtFromSlingData(data));
        assertNull(read.CachedLocation);
        assertEquals(List.of(9, "l1"), List.of(read.SavedLocations.size(), read.SavedLocations.get(0).Name));
        assertEquals(List.of(data.Slot3), Stream.of(read.Slot1, read.Slot3).filter(s -> s != null).toList());
        data.CachedLocation = HOME;
        // A set cached location survives the round trip too.
        assertEquals("home", SlingData.GetSlingDataFromNbt(SlingData.GetNbtFromSlingData(data)).CachedLocation.Name);
    }
}
