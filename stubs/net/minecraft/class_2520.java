// Stand-in for Minecraft's NbtElement (class_2520): a value in a tree of named data.
package net.minecraft;

public interface class_2520 {
    class_2520 method_10707();
}
