/*
 * Gathers the mod's effects in a deferred register under the mod id, holding one, portal_cooldown,
 * made by TeleportFatigue's constructor, and looks a registered effect's holder up by id.
 */
package mitenex.sling.Registers;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1291;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import mitenex.sling.ExampleMod;
import mitenex.sling.Status.TeleportFatigue;

public final class StatusRegister {
    public static final DeferredRegister<class_1291> EFFECTS = DeferredRegister.create(ExampleMod.MOD_ID, class_7924.field_41208);

    public static final RegistrySupplier<class_1291> PORTAL_COOLDOWN = EFFECTS.register("portal_cooldown", TeleportFatigue::new);

    /**
     * The holder of a registered effect, as hasStatusEffect and class_1293 take it.
     */
    public static class_6880<class_1291> getHolder(class_2960 id) {
        // Looks up through ItemRegister's manager rather than EFFECTS, so any effect registered
        // under that key is found by id.
        return ItemRegister.MANAGER.get().get(class_7924.field_41208).getHolder(id);
    }

    public static void Register(){
        EFFECTS.register();
    }
}
