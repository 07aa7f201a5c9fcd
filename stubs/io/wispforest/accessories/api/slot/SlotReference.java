// Stand-in for the Accessories mod's SlotReference: one numbered slot of an entity.
package io.wispforest.accessories.api.slot;

import io.wispforest.accessories.api.AccessoriesCapability;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public record SlotReference(String slotName, class_1309 entity, int slot) {
    public class_1799 getStack() {
        return AccessoriesCapability.get(entity).getStack(this);
    }
}
