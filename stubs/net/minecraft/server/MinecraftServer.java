// Stand-in for Minecraft's server: three worlds, a task queue and the server tick.
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /**
     * The stub always makes just the three vanilla worlds. A real server builds one world for each
     * dimension in its registry, so datapack dimensions would be added there.
     */
    public MinecraftServer() {
        for (String name : new String[] {"overworld", "the_nether", "the_end"}) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", name));
            worlds.put(key, new class_3218(this, key));
        }
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Set<class_5321<class_1937>> method_29435() {
        return worlds.keySet();
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Here a joining player is always put in the first world, the overworld. A real server places
     * a player in the dimension saved with them.
     */
    public class_3222 join(class_310 client) {
        class_3218 overworld = worlds.values().iterator().next();
        class_3222 player = new class_3222(this, overworld);
        client.join(player);
        overworld.method_8649(player);
        PlayerEvent.PLAYER_JOIN.fire(listener -> listener.join(player));
        return player;
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        worlds.values().forEach(class_3218::tick);
        TickEvent.SERVER_POST.fire(listener -> listener.tick(this));
        worlds.values().forEach(world -> world.method_14178().field_17254.sendChanges());
    }

    public void stop() {
        LifecycleEvent.SERVER_STOPPING.fire(listener -> listener.stateChanged(this));
    }
}
