// Stand-in for Minecraft's Registries (class_7923): the process-wide static registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7923 {
    private class_7923() {}

    /** Every registry by its key id (static ones below, dynamic ones created on first ask). */
    private static final Map<class_2960, class_2378<?>> ROOT = new LinkedHashMap<>();

    private static <T> class_2378.Simple<T> create(class_5321<? extends class_2378<T>> key, String defaultId) {
        class_2378.Simple<T> r = new class_2378.Simple<>(key, defaultId == null ? null : class_2960.method_60654(defaultId));
        ROOT.put(key.method_29177(), r);
        return r;
    }

    public static final class_7922<class_2248> field_41175 = create(class_7924.field_41254, "air");           // BLOCK
    public static final class_7922<class_1792> field_41178 = create(class_7924.ITEM, "air");                  // ITEM
    public static final class_7922<class_1299<?>> field_41177 = create(class_7924.ENTITY_TYPE, "pig");       // ENTITY_TYPE
    public static final class_2378<class_3414> field_41172 = create(class_7924.SOUND_EVENT, null);           // SOUND_EVENT
    public static final class_2378<class_1291> field_41174 = create(class_7924.STATUS_EFFECT, null);         // STATUS_EFFECT
    public static final class_2378<class_1842> field_41179 = create(class_7924.POTION, null);                // POTION
    public static final class_2378<class_2591<?>> field_41181 = create(class_7924.BLOCK_ENTITY_TYPE, null);  // BLOCK_ENTITY_TYPE
    public static final class_2378<class_1761> field_44687 = create(class_7924.ITEM_GROUP, null);            // ITEM_GROUP
    public static final class_2378<class_2396<?>> PARTICLE_TYPE = create(class_7924.PARTICLE_TYPE, null);

    /** The registry with this key; an unknown key gets a new empty registry (data-driven kinds). */
    @SuppressWarnings("unchecked")
    public static synchronized <T> class_2378<T> getOrCreate(class_5321<? extends class_2378<? extends T>> key) {
        class_2378<?> r = ROOT.get(key.method_29177());
        if (r == null) r = create((class_5321<class_2378<T>>) (Object) key, null);
        return (class_2378<T>) r;
    }

    /** The registry with this key id, or null. */
    public static synchronized class_2378<?> byId(class_2960 registryId) { return ROOT.get(registryId); }
}
