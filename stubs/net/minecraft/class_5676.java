// Stand-in for Minecraft's CyclingButtonWidget (class_5676): a button that steps through its values when pressed.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
    private final List<T> values;
    private final class_5678<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 message, List<T> values, class_5678<T> callback) {
        super(x, y, width, height, message);
        this.values = values;
        this.callback = callback;
        this.value = values.get(0);
    }

    /**
     * The value-to-text function is ignored here, while Minecraft's builder uses it to label the
     * button with its current value.
     */
    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>();
    }

    public T method_32603() {
        return value;
    }

    public void method_32605(T value) {
        this.value = value;
    }

    public void press() {
        value = values.get((values.indexOf(value) + 1) % values.size());
        callback.onValueChange(this, value);
    }

    public static class class_5677<T> {
        private List<T> values;

        public class_5677<T> method_32620(Collection<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 message, class_5678<T> callback) {
            return new class_5676<>(x, y, width, height, message, values, callback);
        }
    }

    @FunctionalInterface
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
