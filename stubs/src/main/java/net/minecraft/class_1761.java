// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab whose entries come from its entries callback.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private List<class_1799> displayStacks = List.of();

    protected class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        // The display name is ignored here, unlike vanilla, which keeps it for the tab title.
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public class_1799 getIcon() {
        return iconSupplier == null ? class_1799.field_8037 : iconSupplier.get();
    }

    // Runs the entries callback and keeps the stacks it added, in order.
    public List<class_1799> updateEntries(class_8128 context) {
        List<class_1799> stacks = new ArrayList<>();
        if (entryCollector != null) {
            // Any stack is accepted here, whereas vanilla's entries throw on a count other than
            // one or on a stack added twice.
            entryCollector.accept(context, stacks::add);
        }
        displayStacks = List.copyOf(stacks);
        return displayStacks;
    }

    // What the entries callback is told: whether operator items are shown.
    public record class_8128(boolean hasPermissions) {
    }

    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43470("");
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> { };

        public class_7913() {
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }
}
