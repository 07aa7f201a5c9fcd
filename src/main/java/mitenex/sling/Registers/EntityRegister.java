/*
 * Queues one entity type, registered as "portal", in a deferred entity register for the mod id,
 * and Register() submits the queue. The builder constructs PortalEntity instances and passes
 * getMaxPortalSize to both arguments of one builder call, so changing that value changes this
 * type.
 */
package mitenex.sling.Registers;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_7924;

import mitenex.sling.Entity.PortalEntity;
import mitenex.sling.ExampleMod;

public final class EntityRegister {
    public static final DeferredRegister<class_1299<?>> ENTITIES = DeferredRegister.create(ExampleMod.MOD_ID, class_7924.field_41266);


    public static final RegistrySupplier<class_1299<PortalEntity>> PORTAL = ENTITIES.register("portal", () ->
            class_1299.class_1300.method_5903(PortalEntity::new,class_1311.field_17715)
                    .method_17687(PortalEntity.getMaxPortalSize(), PortalEntity.getMaxPortalSize())
                    .method_27299(64)
                    .method_5905("sling:portal"));


    public static void Register(){
        // PORTAL resolves only after this call has run.
        ENTITIES.register();
    }

}
