/*
 * Fabric common entry point, which hands startup straight to ExampleMod.init.
 */
package mitenex.sling.fabric;

import net.fabricmc.api.ModInitializer;

import mitenex.sling.ExampleMod;

public final class ExampleModFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ExampleMod.init();
    }
}
