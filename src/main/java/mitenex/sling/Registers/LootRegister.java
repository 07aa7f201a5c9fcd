/*
 * Hooks loot table modification to give six listed built-in tables an extra pool that can drop the
 * sling item. The handler runs for every table the loader modifies and filters by key inside.
 */
package mitenex.sling.Registers;

import dev.architectury.event.events.common.LootEvent;

import net.minecraft.class_219;
import net.minecraft.class_39;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public final class LootRegister {

    public static void Register() {
        LootEvent.MODIFY_LOOT_TABLE.register((key, context, builtin) -> {

                    // Tables flagged as not built in are left unchanged.
                    if (!builtin) {
                        return;
                    }

                    if (key.equals(class_39.field_615) ||
                        key.equals(class_39.field_24046) ||
                                key.equals(class_39.field_38438) ||
                            key.equals(class_39.field_842) ||
                            key.equals(class_39.field_683) ||
                            key.equals(class_39.field_274)
                    ) {
                        // One pool per matching table, built with the constant 1, a single sling
                        // entry, and a condition built from .1f.
                        final class_55.class_56 pool = class_55.method_347()
                                .method_352(class_44.method_32448(1))
                                .method_351(class_77.method_411(ItemRegister.SLING.get()))
                                .method_356(class_219.method_932(.1f));
                        context.addPool(pool);
                    }
                }
        );
    }
}
