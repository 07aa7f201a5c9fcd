/*
 * Checks the sling's content apart from the portal logic: its loot in six chest tables, the
 * creative tab, the tooltip text, wearing it as a ring, and how a portal and the worn sling are
 * drawn. Every test shares the one game that Game.start boots, so anything a test switches on,
 * such as the debug view, it switches off again. Drawing is checked by rendering the client into a
 * Recorder and counting the vertices recorded for each render layer.
 */
package mitenex.sling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.networking.NetworkManager;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;
import io.wispforest.accessories.api.slot.SlotReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.IntStream;

import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_219;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_572;
import net.minecraft.class_77;
import net.minecraft.class_7924;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.Networking.PacketTypes;
import mitenex.sling.Registers.ItemRegister;
import mitenex.sling.Utility.Helpers;
import standin.Main;
import standin.Recorder;

class ContentTest {
    /**
     * The layer that the worn sling's quads go into, keyed by its item texture; the arm test
     * counts vertices in it.
     */
    static final class_1921 ITEM = class_1921.method_23580(class_2960.method_60654("sling:textures/item/sling.png"));
    class_1792 sling;

    @BeforeEach
    void start() throws Exception {
        // Boots on the first test only; later calls hand back the same joined player.
        Game.start();
        sling = ItemRegister.SLING.get();
    }

    @Test
    void theSixBuiltInChestTablesMayDropTheSling() {
        for (class_5321<class_52> key : List.of(class_39.field_615, class_39.field_24046, class_39.field_38438, class_39.field_842, class_39.field_683, class_39.field_274)) {
            // Each of the six tables gets a first pool with one roll, the sling as its only entry
            // and a 0.1 chance condition.
            class_55 pool = class_52.build(key, true).pools.get(0);
            assertEquals(List.of(1, List.of(new class_77(sling)), List.of(new class_219(0.1f))), List.of(pool.rolls, pool.entries, pool.conditions));
        }
        class_52 table = class_52.build(class_39.field_683, true);
        Random random = new Random(7);
        List<class_1799> drops = new ArrayList<>();
        // Rolls one table 5000 times from a fixed seed, so the count is the same on every run.
        IntStream.range(0, 5000).forEach(i -> drops.addAll(table.roll(random)));
        // At 0.1 per roll, 5000 rolls expect 500 slings; 60 either way is allowed.
        assertEquals(500, drops.size(), 60);
        assertTrue(drops.stream().allMatch(stack -> stack.method_7909() == sling));

        // With the second argument false, no pool is added.
        assertTrue(class_52.build(class_39.field_683, false).pools.isEmpty());
        // A chest table outside the six gets no pool either.
        assertTrue(class_52.build(class_5321.method_29179(class_7924.field_50079, class_2960.method_60654("chests/simple_dungeon")), true).pools.isEmpty());
    }

    @Test
    void theCreativeTabShowsAndHoldsTheSling() {
        class_1761 tab = class_2378.of(class_7924.field_44688).method_10223(class_2960.method_60655("sling", "sling_tab"));
        assertEquals("Sling", tab.title.getString());
        assertSame(sling, tab.icon.get().method_7909());
        assertTrue(tab.items.contains(sling));
    }

    @Test
    void theTooltipReadsTheLanguageFile() {
        List<class_2561> tooltip = new ArrayList<>();
        // Null for the two other arguments is enough; the tooltip is one line read from the
        // language file.
        sling.method_7851(new class_1799(sling), null, tooltip, null);
        assertEquals(List.of("Wear it to open portals to your saved locations."), tooltip.stream().map(class_2561::getString).toList());
    }

    @Test
    void onlyOneSlingIsWornAndHelpersFindIt() {
        AccessoriesCapability accessories = AccessoriesCapability.get(Game.spawn(PortalServerTest.MOB, Game.world("overworld"), new class_243(0, 1, 0), new class_243(0, 0, 0)));
        assertTrue(accessories.equip("ring", 0, new class_1799(sling)));
        // The first ring slot takes the sling, and the second is refused because one is already
        // worn.
        assertFalse(accessories.equip("ring", 1, new class_1799(sling)));

        Game.wearSling();
        // GetSlingRing returns the very stack held in ring slot 0, the same object as the slot's.
        assertSame(AccessoriesCapability.get(Game.player).getStack(new SlotReference("ring", Game.player, 0)), Helpers.GetSlingRing(Game.player));
        assertSame(sling, Helpers.GetSlingRing(Game.player).method_7909());
    }

    @Test
    void aPortalDrawsItsRimsAndDiscAndTheDebugLines() {
        Game.standOnFloor(0, 0);
        // Opens a pair to (20, 70, 20) in the nether; the ten ticks give the client its copy of
        // the from portal.
        NetworkManager.sendToServer(new PacketTypes.SpawnPortalPayload(20, 70, 20, "minecraft:the_nether"));
        Game.tick(10);
        PortalEntity copy = (PortalEntity) Main.client.world().entities.stream().filter(e -> e instanceof PortalEntity).findFirst().orElseThrow();
        Recorder drawn = new Recorder();
        Main.client.render(drawn);
        List<Recorder.Vertex> rims = drawn.vertices(class_1921.method_23580(class_2960.method_60654("sling:textures/entity/circlelivingportal.png")));
        // The rim's v is split into eighths, stepping every three ticks of field_6012 and wrapping
        // after eight: at 27 that is 9 % 8 = 1, so minV is 0.125 and the first four v values are
        // 0.25, 0.25, 0.125, 0.125.
        float minV = copy.field_6012 / 3 % 8 / 8f;
        assertEquals(List.of(minV + 1 / 8f, minV + 1 / 8f, minV, minV), rims.subList(0, 4).stream().map(v -> v.v).toList());
        // Eight rim vertices in all; the inner disc is 64 quads of four vertices, 256.
        assertEquals(8, rims.size());
        assertEquals(64 * 4, drawn.vertices(class_1921.method_23580(class_2960.method_60654("sling:textures/entity/inner_portal.png"))).size());
        // With the debug view off, no lines are drawn.
        assertTrue(drawn.vertices(class_1921.method_23594()).isEmpty());

        Main.client.method_53526().shown = true;
        Main.client.render(drawn = new Recorder());
        // With it on, 30 line vertices are drawn: 24 plus three lines of two vertices.
        assertEquals(24 + 3 * 2, drawn.vertices(class_1921.method_23594()).size());
        // Switched off again because later tests use the same client.
        Main.client.method_53526().shown = false;
    }

    @Test
    void theSlingIsDrawnOnTheRightArmForAnEvenSlotAndTheLeftForAnOdd() {
        Game.wearSling();
        Recorder drawn = new Recorder();
        Main.client.render(drawn);
        assertEquals(4, drawn.vertices(ITEM).size());
        // The player wears it in ring slot 0, an even slot, and all four vertices of its quad lie
        // at negative x.
        assertTrue(drawn.vertices(ITEM).stream().allMatch(v -> v.pos.x < 0));

        class_1309 mob = Game.spawn(PortalServerTest.MOB, Game.world("overworld"), new class_243(0, 1, 0), new class_243(0, 0, 0));
        AccessoriesCapability.get(mob).equip("ring", 1, new class_1799(sling));
        // A mob wearing it in slot 1 is drawn straight through the accessory renderer with a fresh
        // model and light 0xF000F0; its quad lands at positive x.
        AccessoriesRendererRegistry.renderWorn(mob, new class_572<>(), drawn = new Recorder(), 0xF000F0);
        assertEquals(4, drawn.vertices(ITEM).size());
        assertTrue(drawn.vertices(ITEM).stream().allMatch(v -> v.pos.x > 0));
    }
}
