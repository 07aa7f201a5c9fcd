/*
 * Declares a creative tab and two items through deferred registers keyed by the mod id, and
 * submits them in Register(). Items are built by item(), which hands each factory a new default
 * properties object. The tab's icon reads SLING lazily through getSlingIcon, so it resolves only
 * when the tab asks for it, after registration.
 */
package mitenex.sling.Registers;

import com.google.common.base.Suppliers;

import dev.architectury.registry.CreativeTabRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.Registrar;
import dev.architectury.registry.registries.RegistrarManager;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

import mitenex.sling.ExampleMod;
import mitenex.sling.Item.SlingItem;
import mitenex.sling.Item.SlingRenderItem;

public final class ItemRegister {
    /**
     * Memoized so RegistrarManager.get(MOD_ID) runs once, on first use, and later calls get the
     * same manager.
     */
    public static final Supplier<RegistrarManager> MANAGER = Suppliers.memoize(() -> RegistrarManager.get(ExampleMod.MOD_ID));
    private static final Registrar<class_1792> ItemsRegistrar = MANAGER.get().get(class_7924.field_41197);

    public static final DeferredRegister<class_1761> TABS = DeferredRegister.create(ExampleMod.MOD_ID, class_7924.field_44688);
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(ExampleMod.MOD_ID, class_7924.field_41197);


    public static final RegistrySupplier<class_1761> SLING_TAB = TABS.register("sling_tab", () ->
            CreativeTabRegistry.create(class_2561.method_43471("category.sling"), ItemRegister::getSlingIcon));

    /**
     * Registration is deferred: the factory runs only when ITEMS is submitted, and each call makes
     * its own properties object, so no two items share one.
     */
    public static <T extends class_1792> RegistrySupplier<T> item(String name, Function<class_1792.class_1793,T> factory){
        return ITEMS.register(name,()-> factory.apply(new class_1792.class_1793()));

    }
    /**
     * Static fields initialize top to bottom, so these must stay below ITEMS or item() would see
     * it unset.
     */
    public static final RegistrySupplier<class_1792> SLING = item("sling",SlingItem::new);
    public static final RegistrySupplier<class_1792> SLING_RENDER = item("sling_3d",SlingRenderItem::new);

    private static class_1799 getSlingIcon(){
        return new class_1799(SLING.get());
    }
    public static void RegisterItemGroups(){


    }
    public static void Register(){
        TABS.register();
        ITEMS.register();
    }


}
