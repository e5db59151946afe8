// Stand-in for Minecraft's Inventory (class_1263): slots of item stacks.
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void setStack(int slot, class_1799 stack);

    void method_5431();

    default boolean isEmpty() {
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) {
                return false;
            }
        }
        return true;
    }
}
