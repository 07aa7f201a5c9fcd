/*
 * Runs the NeoForge start and holds it to the same checks as Fabric.
 */
package mitenex.sling;

import org.junit.jupiter.api.Test;

import standin.Main;

class NeoForgeStartTest {
    @Test
    void neoForgeStartRegistersTheMod() throws Exception {
        Main.neoforge();
        FabricStartTest.assertModLoaded();
    }
}
