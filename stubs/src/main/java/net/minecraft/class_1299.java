// Stand-in for Minecraft's EntityType (class_1299): factory, spawn group and dimensions; the vanilla types this mod names.
package net.minecraft;

public class class_1299<T extends class_1297> {
    // Vanilla types the mod names (only their ids matter here: no stand-in class, so create gives null).
    public static final class_1299<class_1297> field_6119 = vanilla("wither", 0.9f, 3.5f);
    public static final class_1299<class_1297> field_38095 = vanilla("warden", 0.9f, 2.9f);
    public static final class_1299<class_1297> field_6086 = vanilla("elder_guardian", 1.9975f, 1.9975f);
    public static final class_1299<class_1297> field_6118 = vanilla("guardian", 0.85f, 0.85f);
    // Host side: types of the stand-in's own entities.
    public static final class_1299<class_1657> PLAYER = register("player",
            new class_1299<>(null, class_1311.field_6294, 0.6f, 1.8f, 32));
    public static final class_1299<class_1542> ITEM = register("item",
            new class_1299<>(class_1542::new, class_1311.field_6294, 0.25f, 0.25f, 6));

    private final class_4049<T> factory;
    private final float width;
    private final float height;

    /**
     * The spawn group and tracking range are accepted but not kept, unlike Minecraft's EntityType,
     * which stores both.
     */
    public class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, int maxTrackingRange) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static class_1299<class_1297> vanilla(String path, float width, float height) {
        return register(path, new class_1299<>(null, class_1311.field_6302, width, height, 8));
    }

    private static <E extends class_1297> class_1299<E> register(String path, class_1299<E> type) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path), type);
    }

    // create: a new entity of this type in the world (not yet spawned), or null without a factory.
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    public class_2960 getId() {
        return class_7923.field_41177.method_10221(this);
    }

    // getLootTableId: "<ns>:entities/<path>" in the loot table registry.
    public class_5321<class_52> method_16351() {
        class_2960 id = getId();
        return class_5321.method_29179(class_7924.LOOT_TABLE,
                class_2960.method_60655(id.method_12836(), "entities/" + id.method_12832()));
    }

    public String getTranslationKey() {
        class_2960 id = getId();
        return id == null ? "entity.unregistered" : "entity." + id.method_12836() + "." + id.method_12832();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        class_2960 id = getId();
        return "EntityType[" + (id == null ? "unregistered" : id) + "]";
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6f;
        private float height = 1.8f;
        private int maxTrackingRange = 5;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            this.maxTrackingRange = range;
            return this;
        }

        public class_1299<T> build() {
            return new class_1299<>(factory, spawnGroup, width, height, maxTrackingRange);
        }
    }
}
