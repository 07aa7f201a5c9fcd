// Stand-in for Minecraft's TextFieldWidget (class_342): a text field whose predicate accepts or refuses each text.
package net.minecraft;

import java.util.function.Predicate;

public class class_342 extends class_339 {
    private String text = "";
    private Predicate<String> predicate = text -> true;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        if (predicate.test(text)) this.text = text;
    }

    public void method_1890(Predicate<String> predicate) {
        this.predicate = predicate;
    }

    public void type(String typed) {
        method_1852(text + typed);
    }
}
