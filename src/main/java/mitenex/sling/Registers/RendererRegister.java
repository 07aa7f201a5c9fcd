/*
 * Binds the portal entity to PortalEntityRenderer and the sling item to an accessory renderer.
 */
package mitenex.sling.Registers;

import dev.architectury.registry.client.level.entity.EntityRendererRegistry;

import io.wispforest.accessories.api.client.AccessoriesRendererRegistry;

import mitenex.sling.Client.Renderers.PortalEntityRenderer;
import mitenex.sling.Client.Renderers.SlingItemAccessoryRenderer;

public final class RendererRegister {

    public static void Register(){
            EntityRendererRegistry.register(EntityRegister.PORTAL, PortalEntityRenderer::new);

            // SLING.get() resolves the item at once, so this must run after
            // ItemRegister.Register().
            AccessoriesRendererRegistry.registerRenderer(ItemRegister.SLING.get(), SlingItemAccessoryRenderer::new);
    }
}
