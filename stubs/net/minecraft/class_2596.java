// Stand-in for Minecraft's Packet (class_2596): a message the listener of the other side applies.
package net.minecraft;

@FunctionalInterface
public interface class_2596<T> {
    void method_11054(T listener);
}
