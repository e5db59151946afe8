// Stand-in for Minecraft's RegistryKeys (class_7924): the keys naming each registry.
package net.minecraft;

public final class class_7924 {
    private class_7924() {}

    private static <T> class_5321<class_2378<T>> of(String id) { return class_5321.ofRegistry(class_2960.method_60654(id)); }

    public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");          // WORLD
    public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");     // BIOME
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");              // BLOCK
    public static final class_5321<class_2378<class_8110>> field_42534 = of("damage_type");        // DAMAGE_TYPE

    // Host-side keys (not named by the mod).
    public static final class_5321<class_2378<class_1792>> ITEM = of("item");
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = of("entity_type");
    public static final class_5321<class_2378<class_3414>> SOUND_EVENT = of("sound_event");
    public static final class_5321<class_2378<class_1291>> STATUS_EFFECT = of("mob_effect");
    public static final class_5321<class_2378<class_1842>> POTION = of("potion");
    public static final class_5321<class_2378<class_2591<?>>> BLOCK_ENTITY_TYPE = of("block_entity_type");
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = of("creative_mode_tab");
    public static final class_5321<class_2378<class_2396<?>>> PARTICLE_TYPE = of("particle_type");
    /**
     * Typed here as a registry of Object, unlike Minecraft, where the fluid key names a registry
     * of fluids.
     */
    public static final class_5321<class_2378<Object>> FLUID = of("fluid");
    public static final class_5321<class_2378<class_1320>> ATTRIBUTE = of("attribute"); // used by ENTITY
    public static final class_5321<class_2378<class_52>> LOOT_TABLE = of("loot_table"); // used by ENTITY (and BLOCK)
}
