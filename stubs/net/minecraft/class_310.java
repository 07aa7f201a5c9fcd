// Stand-in for Minecraft's MinecraftClient (class_310): the client player, its worlds, screen, tick and render.
package net.minecraft;

import io.wispforest.accessories.api.AccessoriesCapability;
import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    public static final Map<class_1299<?>, class_5617<?>> RENDERERS = new HashMap<>();
    private static class_310 instance;
    private final Map<class_3218, class_638> worlds = new HashMap<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_340 debugHud = new class_340();
    private final class_918 itemRenderer = new class_918();
    public class_3222 serverPlayer;
    public class_1657 player;
    public class_437 currentScreen;

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public void join(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
        player = new class_1657(class_1657.TYPE, worldFor(serverPlayer));
        follow();
    }

    public class_638 worldFor(class_3222 serverPlayer) {
        return serverPlayer != this.serverPlayer ? null
                : worlds.computeIfAbsent((class_3218) serverPlayer.method_37908(), class_638::new);
    }

    public class_638 world() {
        return worldFor(serverPlayer);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        follow();
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        world().tick();
        AccessoriesCapability.get(player).tick();
    }

    private void follow() {
        if (player.method_37908() != world()) {
            class_1657 moved = new class_1657(class_1657.TYPE, world());
            moved.copyIdentity(player.method_5628(), player.method_5667());
            moved.messages.addAll(player.messages);
            player = moved;
        }
        player.recordLastPosition();
        // The client player takes its position and rotation straight from the server player
        // object, not from network packets as in Minecraft.
        player.method_33574(serverPlayer.method_19538());
        player.method_36456(serverPlayer.method_36454());
        player.method_36457(serverPlayer.method_36455());
        AccessoriesCapability.get(player).copyFrom(AccessoriesCapability.get(serverPlayer));
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            // Screens always get a fixed 854 by 480 size and a new text renderer, while Minecraft
            // uses the scaled window size.
            screen.field_22789 = 854;
            screen.field_22790 = 480;
            screen.field_22793 = new class_327();
            screen.method_25426();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(class_4597 provider) {
        for (class_1297 entity : world().entities) {
            class_897 renderer = renderers.computeIfAbsent(entity.getType(),
                    type -> RENDERERS.containsKey(type) ? RENDERERS.get(type).create(new class_5617.class_5618()) : null);
            class_243 pos = entity.method_19538();
            if (renderer == null || !renderer.method_3933(entity, new class_4604(), pos.field_1352, pos.field_1351, pos.field_1350)) continue;
            class_4587 matrices = new class_4587();
            matrices.method_22904(pos.field_1352, pos.field_1351, pos.field_1350);
            // Draws every entity with full-bright light and a partial tick of 1, while Minecraft
            // works both out per frame.
            renderer.method_3936(entity, entity.method_36454(), 1, matrices, provider, 0xF000F0);
        }
        AccessoriesRendererRegistry.renderWorn(player, new class_572<>(), provider, 0xF000F0);
    }

    public class_340 method_53526() {
        return debugHud;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }
}
