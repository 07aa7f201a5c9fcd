// Stand-in for Minecraft's LootTable (class_52): pools rolled with a Random; building one fires Architectury's LootEvent.
package net.minecraft;

import dev.architectury.event.events.common.LootEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_52 {
    public final List<class_55> pools = new ArrayList<>();

    public static class_52 build(class_5321<class_52> key, boolean builtin) {
        class_52 table = new class_52();
        LootEvent.MODIFY_LOOT_TABLE.fire(listener -> listener.modifyLootTable(key, pool -> table.pools.add(pool.build()), builtin));
        return table;
    }

    /**
     * Rolls with a plain Random, where Minecraft's tables generate loot from a loot context.
     */
    public List<class_1799> roll(Random random) {
        List<class_1799> drops = new ArrayList<>();
        pools.forEach(pool -> pool.roll(random, drops));
        return drops;
    }
}
