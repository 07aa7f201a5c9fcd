/*
 * Client setup that registers renderers first, then initializes the client network handler.
 */
package mitenex.sling.Client;

import mitenex.sling.Networking.ClientNetworkHandler;
import mitenex.sling.Registers.RendererRegister;

public final class ExampleModClient {
    public static void init() {
        RendererRegister.Register();
        ClientNetworkHandler.Init();
    }
}
