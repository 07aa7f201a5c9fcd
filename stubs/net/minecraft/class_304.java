// Stand-in for Minecraft's KeyBinding (class_304): a named key whose pressed state the host sets.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
