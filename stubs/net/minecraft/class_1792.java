// Stand-in for Minecraft's Item (class_1792), with Architectury's arch$tab on its settings.
package net.minecraft;

import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {
        if (settings.tab != null) {
            settings.tab.get().items.add(this);
        }
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public interface class_9635 {
    }

    public static class class_1793 {
        private RegistrySupplier<class_1761> tab;

        /**
         * Ignores the max count, which Minecraft's item settings store.
         */
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        /**
         * Ignores the max damage, which Minecraft's item settings store.
         */
        public class_1793 method_7895(int maxDamage) {
            return this;
        }

        public class_1793 arch$tab(RegistrySupplier<class_1761> tab) {
            this.tab = tab;
            return this;
        }
    }
}
