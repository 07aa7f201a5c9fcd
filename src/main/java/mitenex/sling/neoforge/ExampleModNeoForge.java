package mitenex.sling.neoforge;

import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import mitenex.sling.Client.ExampleModClient;
import mitenex.sling.Client.Renderers.PortalEntityRenderer;
import mitenex.sling.ExampleMod;
import mitenex.sling.Registers.EntityRegister;

@Mod(ExampleMod.MOD_ID)
public final class ExampleModNeoForge {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Runs on both client and dedicated server; client-only work is left to the listeners below,
     * and the renderer listener, whose event type is client-only, is added on the client alone.
     */
    public ExampleModNeoForge(IEventBus modBus) {
        LOGGER.info("NeoForge ctor");
        ExampleMod.init();
        modBus.addListener(this::clientSetup);
        if (FMLEnvironment.dist == Dist.CLIENT) modBus.addListener(this::registerRenderers);
    }

    /**
     * Fired only on the physical client, so client-only classes are loaded only here.
     */
    private void clientSetup(FMLClientSetupEvent e) {
        LOGGER.info("Client setup");
        ExampleModClient.init();
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // The raw cast skips generic type matching between the registered type and the renderer
        // factory.
        e.registerEntityRenderer((EntityType) EntityRegister.PORTAL.get(), PortalEntityRenderer::new);
    }
}
