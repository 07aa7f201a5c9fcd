// Stand-in for NeoForge's EntityRenderersEvent: RegisterRenderers hands renderer factories to the client.
package net.neoforged.neoforge.client.event;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_310;
import net.minecraft.class_5617;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.Event;

/**
 * Only RegisterRenderers is imitated. NeoForge's event also has RegisterLayerDefinitions and
 * AddLayers subclasses.
 */
public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends class_1297> void registerEntityRenderer(EntityType<? extends T> type, class_5617<T> factory) {
            class_310.RENDERERS.put((class_1299<?>) type, factory);
        }
    }
}
