// Stand-in for Minecraft's LootTables (class_39): the keys of the built-in chest tables.
package net.minecraft;

/**
 * Only six chest keys are here, while Minecraft's LootTables holds a key for every built-in table.
 */
public final class class_39 {
    public static final class_5321<class_52> field_615 = chest("nether_bridge");
    public static final class_5321<class_52> field_24046 = chest("bastion_treasure");
    public static final class_5321<class_52> field_38438 = chest("ancient_city");
    public static final class_5321<class_52> field_842 = chest("stronghold_corridor");
    public static final class_5321<class_52> field_683 = chest("stronghold_library");
    public static final class_5321<class_52> field_274 = chest("end_city_treasure");

    private static class_5321<class_52> chest(String name) {
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", "chests/" + name));
    }
}
