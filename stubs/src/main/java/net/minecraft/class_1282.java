// Stand-in for Minecraft's DamageSource (class_1282): a damage type plus who caused it.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 attacker;

    /**
     * This stub ignores the source argument, unlike Minecraft's DamageSource, which stores it and
     * returns it from getSource.
     */
    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) { this(type, attacker, attacker); }

    public class_1282(class_6880<class_8110> type) { this(type, null, null); }

    public class_8110 getType() { return type.comp_349(); }

    public String getName() { return getType().msgId(); }

    public class_1297 getAttacker() { return attacker; }

    public boolean isOf(class_5321<class_8110> key) {
        return type.method_40230().map(key::equals).orElse(false);
    }

    @Override
    public String toString() { return "DamageSource (" + getName() + ")"; }
}
