// Stand-in for Minecraft's ReloadableRegistries (class_9383): loot tables looked up by key.
package net.minecraft;

public class class_9383 {
    public static class class_9385 {
        /** The loot table for the key, as loaded by the loot stand-in (class_52.lookup). */
        public class_52 method_58295(class_5321<class_52> key) {
            return class_52.lookup(key);
        }
    }
}
