// Stand-in for Minecraft's StatusEffects (class_1294): the vanilla effects this mod names, registered in the status effect registry.
package net.minecraft;

public final class class_1294 {
    // Poison: 1 magic damage every (25 >> amplifier) ticks while health is above 1.
    public static final class_6880<class_1291> field_5899 = register("poison",
            new DamagingEffect(class_4081.field_18272, 8889187, 25, true));
    // Wither: 1 damage every (40 >> amplifier) ticks.
    public static final class_6880<class_1291> field_5920 = register("wither",
            new DamagingEffect(class_4081.field_18272, 7561558, 40, false));
    // Strength: no tick work; attack damage is read from the instance where needed.
    public static final class_6880<class_1291> field_5910 = register("strength",
            new class_1291(class_4081.BENEFICIAL, 16762624) { });
    // Darkness: no tick work here (it only darkens the client's view).
    public static final class_6880<class_1291> field_38092 = register("darkness",
            new class_1291(class_4081.field_18272, 2696993) { });

    private class_1294() {
    }

    private static class_6880<class_1291> register(String path, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", path), effect);
    }

    static class DamagingEffect extends class_1291 {
        private final int interval;
        private final boolean keepsOneHealth;

        DamagingEffect(class_4081 category, int color, int interval, boolean keepsOneHealth) {
            super(category, color);
            this.interval = interval;
            this.keepsOneHealth = keepsOneHealth;
        }

        @Override
        public boolean method_5552(int duration, int amplifier) {
            int every = interval >> amplifier;
            return every <= 0 || duration % every == 0;
        }

        @Override
        public boolean method_5572(class_1309 entity, int amplifier) {
            if (!keepsOneHealth || entity.getHealth() > 1.0f) {
                entity.method_5643(entity.method_37908().method_48963().method_48831(), 1.0f);
            }
            return true;
        }
    }
}
