/*
 * Defines six key bindings in the "category.sling.main" group and registers them on the client
 * through Architectury in Register(). Cast, CacheLocation and Modifier default to the P, K and N
 * keys, while the three hotkeys share one default taken from class_3675.field_16237. The bindings
 * are static, so other code reads their state from these same fields after Register() has run.
 */
package mitenex.sling.Registers;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class KeyMappings {
    public static final class_304 Cast = new class_304("key.sling.cast", class_3675.class_307.field_1668, GLFW.GLFW_KEY_P, "category.sling.main");

    public static final class_304 CacheLocation = new class_304("key.sling.cachelocation", class_3675.class_307.field_1668, GLFW.GLFW_KEY_K, "category.sling.main");

    public static final class_304 Modifier = new class_304("key.sling.modifier", class_3675.class_307.field_1668, GLFW.GLFW_KEY_N, "category.sling.main");

    /**
     * HotKey2 and HotKey3 reuse this default, so all three start on the same key code.
     */
    public static final class_304 HotKey1 = new class_304("key.sling.hotkey1", class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), "category.sling.main");

    public static final class_304 HotKey2 = new class_304("key.sling.hotkey2", class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), "category.sling.main");

    public static final class_304 HotKey3 = new class_304("key.sling.hotkey3", class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), "category.sling.main");
    public static void Register(){
        KeyMappingRegistry.register(Cast);
        KeyMappingRegistry.register(CacheLocation);
        KeyMappingRegistry.register(Modifier);
        KeyMappingRegistry.register(HotKey1);
        KeyMappingRegistry.register(HotKey2);
        KeyMappingRegistry.register(HotKey3);

    }
}
