// Stand-in for Fabric Loader's ModInitializer: the main entry point.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
