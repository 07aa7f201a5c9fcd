// Stand-in for the Accessories mod's capability: a living entity's numbered slots, by slot name.
package io.wispforest.accessories.api;

import com.google.gson.JsonParser;

import io.wispforest.accessories.api.slot.SlotEntryReference;
import io.wispforest.accessories.api.slot.SlotReference;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_7924;

public class AccessoriesCapability {
    private static final Map<class_1309, AccessoriesCapability> CAPABILITIES = new WeakHashMap<>();
    private final class_1309 entity;
    private final Map<SlotReference, class_1799> stacks = new LinkedHashMap<>();

    private AccessoriesCapability(class_1309 entity) {
        this.entity = entity;
    }

    /**
     * This stub makes a capability for any entity on first use, whereas the Accessories mod's get
     * returns null for an entity that has none.
     */
    public static AccessoriesCapability get(class_1309 entity) {
        return CAPABILITIES.computeIfAbsent(entity, AccessoriesCapability::new);
    }

    public boolean equip(String slotName, int slot, class_1799 stack) {
        SlotReference reference = new SlotReference(slotName, entity, slot);
        if (!inSlotTag(slotName, stack.method_7909()) || !getStack(reference).isEmpty()) return false;
        if (stack.method_7909() instanceof AccessoryItem accessory && !accessory.canEquip(stack, reference)) return false;
        stacks.put(reference, stack);
        return true;
    }

    public class_1799 getStack(SlotReference reference) {
        return stacks.getOrDefault(reference, class_1799.field_8037);
    }

    public void forEach(BiConsumer<SlotReference, class_1799> action) {
        Map.copyOf(stacks).forEach(action);
    }

    public SlotEntryReference getFirstEquipped(Predicate<class_1799> predicate) {
        for (Map.Entry<SlotReference, class_1799> entry : stacks.entrySet()) {
            if (predicate.test(entry.getValue())) return new SlotEntryReference(entry.getKey(), entry.getValue());
        }
        return null;
    }

    public boolean isAnotherEquipped(class_1799 stack, SlotReference reference, class_1792 item) {
        return stacks.entrySet().stream().anyMatch(e -> !e.getKey().equals(reference) && e.getValue().method_7909() == item);
    }

    public void copyFrom(AccessoriesCapability other) {
        stacks.clear();
        other.stacks.forEach((reference, stack) -> stacks.put(new SlotReference(reference.slotName(), entity, reference.slot()), stack.copy()));
    }

    public void tick() {
        forEach((reference, stack) -> {
            if (stack.method_7909() instanceof AccessoryItem accessory) accessory.tick(stack, reference);
        });
    }

    /**
     * Slot membership is read from the tag's JSON on the classpath and matches item ids only, so
     * tag references and datapack tags never count, unlike tags the game loads.
     */
    private static boolean inSlotTag(String slotName, class_1792 item) {
        String tag = "data/accessories/tags/item/" + slotName + ".json";
        try (InputStream in = AccessoriesCapability.class.getClassLoader().getResourceAsStream(tag)) {
            if (in == null) return false;
            String id = String.valueOf(class_2378.of(class_7924.field_41197).method_10221(item));
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")
                    .asList().stream().anyMatch(value -> value.getAsString().equals(id));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the slot tag " + tag, e);
        }
    }
}
