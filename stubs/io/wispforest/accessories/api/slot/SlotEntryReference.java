// Stand-in for the Accessories mod's SlotEntryReference: a slot and the stack in it.
package io.wispforest.accessories.api.slot;

import net.minecraft.class_1799;

public record SlotEntryReference(SlotReference reference, class_1799 stack) {
}
