// Stand-in for Minecraft's LootPool (class_55): rolls of item entries behind conditions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class class_55 {
    public final int rolls;
    public final List<class_77> entries;
    public final List<class_219> conditions;

    private class_55(int rolls, List<class_77> entries, List<class_219> conditions) {
        this.rolls = rolls;
        this.entries = entries;
        this.conditions = conditions;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    void roll(Random random, List<class_1799> drops) {
        for (class_219 condition : conditions) {
            if (random.nextFloat() >= condition.chance()) return;
        }
        for (int i = 0; i < rolls && !entries.isEmpty(); i++) {
            // Picks an entry uniformly at random, where Minecraft weights each entry by its weight
            // and quality.
            drops.add(new class_1799(entries.get(random.nextInt(entries.size())).item()));
        }
    }

    public static class class_56 {
        private int rolls = 1;
        private final List<class_77> entries = new ArrayList<>();
        private final List<class_219> conditions = new ArrayList<>();

        public class_56 method_352(class_44 rolls) {
            this.rolls = (int) rolls.value();
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        public class_56 method_356(class_219 condition) {
            conditions.add(condition);
            return this;
        }

        public class_55 build() {
            return new class_55(rolls, List.copyOf(entries), List.copyOf(conditions));
        }
    }
}
