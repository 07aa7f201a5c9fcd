// Stand-in for Minecraft's ClientPlayPacketListener (class_2602): the client side that applies packets.
package net.minecraft;

public interface class_2602 {
}
