// Stand-in for Minecraft's EntityType under its Mojang name: the same class as class_1299.
package net.minecraft.world.entity;

public abstract class EntityType<T> {
}
