/*
 * Mixin accessor on the nested ChunkMap$TrackedEntity class, named by a string target, exposing
 * invokers for its broadcastRemoved and updatePlayers methods.
 */
package mitenex.sling.mixin;

import java.util.List;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(targets = "net.minecraft.server.level.ChunkMap$TrackedEntity")
public interface TrackedEntityAccessor {
	@Invoker("broadcastRemoved")
	void sling$broadcastRemoved();

	@Invoker("updatePlayers")
	void sling$updatePlayers(List<class_3222> players);
}
