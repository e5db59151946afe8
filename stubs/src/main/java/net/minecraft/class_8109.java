// Stand-in for Minecraft's DamageSources (class_8109): makes damage sources from the damage type registry.
package net.minecraft;

public class class_8109 {
    private final class_2378<class_8110> registry;

    public class_8109(class_5455 registryManager) {
        this.registry = registryManager.method_30530(class_7924.field_42534);
    }

    public class_1282 create(class_5321<class_8110> key) { return new class_1282(registry.method_40290(key)); }

    public class_1282 create(class_5321<class_8110> key, class_1297 attacker) { return new class_1282(registry.method_40290(key), attacker); }

    private static class_5321<class_8110> vanilla(String path) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", path));
    }

    // mobAttack
    public class_1282 method_48812(class_1309 attacker) { return create(vanilla("mob_attack"), attacker); }

    // magic
    public class_1282 method_48831() { return create(vanilla("magic")); }

    /**
     * A new source on each call here; Minecraft builds fixed sources like this once, in its
     * constructor.
     */
    public class_1282 generic() { return create(vanilla("generic")); }

    public class_1282 inFire() { return create(vanilla("in_fire")); }
}
