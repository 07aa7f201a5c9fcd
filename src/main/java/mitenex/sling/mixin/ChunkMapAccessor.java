/*
 * Mixin accessor on class_3898 that exposes its entityMap field and lets callers invoke its
 * updatePlayerStatus and addEntity methods by name; the sling$ prefix keeps these added members
 * from clashing with other mods.
 */
package mitenex.sling.mixin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.class_1297;
import net.minecraft.class_3222;
import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3898.class)
public interface ChunkMapAccessor {

	@Accessor("entityMap")
	Int2ObjectMap<?> sling$getEntityMap();

	@Invoker("updatePlayerStatus")
	void sling$updatePlayerStatus(class_3222 player, boolean added);

	@Invoker("addEntity")
	void sling$addEntity(class_1297 entity);
}
