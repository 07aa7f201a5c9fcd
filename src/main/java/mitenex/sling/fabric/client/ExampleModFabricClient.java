/*
 * Fabric client entry point: logs a greeting through Log4j, then hands client-side setup to
 * ExampleModClient.init, which Fabric runs only on the client.
 */
package mitenex.sling.fabric.client;

import net.fabricmc.api.ClientModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import mitenex.sling.Client.ExampleModClient;

public final class ExampleModFabricClient implements ClientModInitializer
{
    private static final Logger LOGGER = LogManager.getLogger();

    @Override
    public void onInitializeClient() {
        LOGGER.info("Hello Fabric world!");
        ExampleModClient.init();
    }
}
