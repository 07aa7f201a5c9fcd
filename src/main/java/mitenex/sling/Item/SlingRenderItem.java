/*
 * Plain item with stack size 1 and durability 100 and no behaviour of its own.
 */
package mitenex.sling.Item;

import net.minecraft.class_1792;

public class SlingRenderItem extends class_1792 {
    public SlingRenderItem(class_1792.class_1793 properties) {
        super(new class_1792.class_1793().method_7889(1).method_7895(100));
    }
}
