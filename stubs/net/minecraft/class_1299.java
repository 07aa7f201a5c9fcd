// Stand-in for Minecraft's EntityType (class_1299): makes entities of one kind and size.
package net.minecraft;

import net.minecraft.world.entity.EntityType;

public class class_1299<T extends class_1297> extends EntityType<T> {
    public final float width, height;
    private final class_4049<T> factory;

    private class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        /**
         * Unset sizes default to 1 by 1 here, while Minecraft's builder defaults to 0.6 wide and
         * 1.8 tall.
         */
        private float width = 1, height = 1;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height);
        }
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
