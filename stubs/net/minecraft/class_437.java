// Stand-in for Minecraft's Screen (class_437): a titled screen and its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final class_2561 title;
    public final List<Object> children = new ArrayList<>();
    public int field_22789, field_22790;
    /**
     * Never set in this stub, where Minecraft fills it with the client's text renderer when the
     * screen is initialised.
     */
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    public boolean method_25421() {
        return true;
    }

    protected <T> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_37067() {
        children.clear();
    }
}
