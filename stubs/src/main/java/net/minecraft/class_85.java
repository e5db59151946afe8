// Stand-in for Minecraft's LeafEntry (class_85): a pool entry with a weight and a count.
package net.minecraft;

import java.util.List;

public abstract class class_85 extends class_79 {
    protected final int weight;
    protected final class_5658 minCount;
    protected final class_5658 maxCount;
    // Host-side: set_count functions with conditions, applied in order after the count above.
    protected final List<CountIf> countIfs;

    public record CountIf(List<class_5341> conditions, class_5658 count) {
    }

    protected class_85(List<class_5341> conditions, int weight, class_5658 minCount, class_5658 maxCount, List<CountIf> countIfs) {
        super(conditions);
        this.weight = weight;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.countIfs = countIfs;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    public abstract static class class_86 extends class_79.class_80 {
        protected int weight = 1;
        protected class_5658 minCount = class_44.method_32448(1.0F);
        protected class_5658 maxCount = class_44.method_32448(1.0F);
        protected final java.util.ArrayList<CountIf> countIfs = new java.util.ArrayList<>();

        public class_86 weight(int weight) {
            this.weight = weight;
            return this;
        }

        // Host-side: a uniform count between min and max (vanilla uses a set_count function).
        public class_86 count(float min, float max) {
            this.minCount = class_44.method_32448(min);
            this.maxCount = class_44.method_32448(max);
            return this;
        }

        // Host-side: the count becomes this number when the conditions pass (a set_count function with conditions).
        public class_86 countIf(List<class_5341> conditions, class_5658 count) {
            countIfs.add(new CountIf(conditions, count));
            return this;
        }

        @Override
        public class_86 conditionally(class_5341.class_210 condition) {
            super.conditionally(condition);
            return this;
        }
    }
}
