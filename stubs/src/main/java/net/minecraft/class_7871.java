// Stand-in for Minecraft's RegistryEntryLookup (class_7871): finds registered entries by key.
package net.minecraft;

import java.util.Optional;

public interface class_7871<T> {
    Optional<class_6880.class_6883<T>> getOptional(class_5321<T> key);
}
