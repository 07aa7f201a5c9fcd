// Stand-in for Minecraft's BlockState (class_2680): air, or a solid block.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680(false), STONE = new class_2680(true);
    private final boolean solid;

    private class_2680(boolean solid) {
        this.solid = solid;
    }

    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return new class_265(!solid);
    }
}
