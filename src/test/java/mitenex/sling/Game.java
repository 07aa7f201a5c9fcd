/*
 * Drives the one game that every test class shares: start boots the Fabric side, the server and
 * one joined player once, and later calls hand back that same player. World and sling state
 * therefore carries from test to test unless a test's own cleanup undoes it. The other helpers act
 * on that player and on Main's server and client: laying a floor, wearing the sling, pressing
 * keys, reading screen widgets, spawning entities and finding portals. Tests move time only
 * through tick and check the other side after it.
 */
package mitenex.sling;

import io.wispforest.accessories.api.AccessoriesCapability;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.PortalManager.SlingData;
import mitenex.sling.Registers.ItemRegister;
import mitenex.sling.Utility.Helpers;
import standin.Main;

/** The Fabric start in the stand-in host, with one joined player, and what the tests do in it. */
public final class Game {
    /**
     * Null until start first runs; the test classes read it through static imports.
     */
    public static class_3222 player;

    public static class_3222 start() throws Exception {
        // Boots only once per run, although every test class calls start in its setup.
        if (player == null) {
            Main.fabric();
            Main.startServer();
            player = Main.join();
            // One tick after joining lets the join finish, including the dimension sync that
            // FabricStartTest checks.
            Main.tick(1);
        }
        return player;
    }

    public static void tick(int ticks) {
        Main.tick(ticks);
    }

    public static class_3218 world(String id) {
        // Finds a server world by dimension id; a bare path such as overworld takes the minecraft
        // namespace.
        return Main.server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(id)));
    }

    /** A stone floor at y 0 under the player, who stands on it looking along the yaw and pitch. */
    public static void standOnFloor(float yaw, float pitch) {
        // 25 by 25 blocks, x and z from -12 to 12, so a portal 2.5 ahead and entities spawned near
        // it have ground under them.
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) world("overworld").setBlockState(new class_2338(x, 0, z), class_2680.STONE);
        }
        // The centre of the block, one above the floor.
        player.method_33574(new class_243(0.5, 1, 0.5));
        player.method_36456(yaw);
        player.method_36457(pitch);
        // A tick so the new place and view reach the client.
        tick(1);
    }

    public static void wearSling() {
        // Always ring slot 0, which the arm test reads as the right arm.
        AccessoriesCapability.get(player).equip("ring", 0, new class_1799(ItemRegister.SLING.get()));
        tick(1);
    }

    public static SlingData slingData() {
        return SlingData.GetSlingData(Helpers.GetSlingRing(player));
    }

    /** Holds the keys for one tick, releases them, and ticks on until the server has what was sent. */
    public static void press(class_304... keys) {
        for (class_304 key : keys) key.setPressed(true);
        tick(1);
        for (class_304 key : keys) key.setPressed(false);
        tick(2);
    }

    public static <T extends class_339> List<T> widgets(Class<T> type) {
        // Reads the open screen's children; with no screen open, the null screen throws.
        return Main.client.currentScreen.children.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public static <T extends class_339> T widget(Class<T> type, String message) {
        // Matches on each widget's shown text and takes the first; if none matches, it throws and
        // the test fails.
        return widgets(type).stream().filter(w -> w.message.getString().equals(message)).findFirst().orElseThrow();
    }

    public static <T extends class_1297> T spawn(class_1299<T> type, class_3218 world, class_243 pos, class_243 velocity) {
        T entity = type.method_5883(world);
        world.method_8649(entity);
        // Placed after being added to the world, then given its velocity, so tests can send
        // entities towards a portal.
        entity.method_48105(world, pos.field_1352, pos.field_1351, pos.field_1350, Set.of(), 0, 0);
        entity.method_18799(velocity);
        return entity;
    }

    public static <T extends class_1297> class_1299<T> type(class_1299.class_4049<T> factory, float width, float height) {
        // Builds the type at the given size under the id test:mob.
        return class_1299.class_1300.method_5903(factory, class_1311.field_17715).method_17687(width, height).method_5905("test:mob");
    }

    public static boolean near(class_243 a, class_243 b) {
        // Compares squared distance, so the tolerance is a distance of about 3.2e-5, the square
        // root of 1e-9.
        return a.method_1020(b).method_1026(a.method_1020(b)) < 1e-9;
    }

    public static List<PortalEntity> portals(class_1937 world) {
        // Skips removed portals still listed, so a closed pair reads as an empty list.
        return world.entities.stream().filter(e -> e instanceof PortalEntity && !e.isRemoved()).map(e -> (PortalEntity) e).toList();
    }
}
