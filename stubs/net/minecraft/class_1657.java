// Stand-in for Minecraft's PlayerEntity (class_1657): a living entity that receives chat messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = class_1299.class_1300.<class_1657>method_5903(class_1657::new, class_1311.field_17715)
            .method_17687(0.6f, 1.8f).method_5905("minecraft:player");
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1299<? extends class_1657> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Only appends to messages; Minecraft delivers it to the player.
     */
    public void method_43496(class_2561 message) {
        messages.add(message);
    }
}
