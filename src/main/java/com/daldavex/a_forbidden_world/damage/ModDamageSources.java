/*
 * Declares registry keys for two damage types, aforbiddenworld:dust_pebbles and
 * aforbiddenworld:dust_fire. Each has a factory that looks the type up in the given world's damage
 * type registry on every call and wraps the result in a new damage source.
 */
package com.daldavex.a_forbidden_world.damage;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class ModDamageSources {
    public static final class_5321<class_8110> DUST_PEBBLES = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("aforbiddenworld", "dust_pebbles"));
    public static class_1282 dustPebbles(class_1937 world){
        // The registry is read from the world, so a source built for one world is not reused for
        // another.
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(DUST_PEBBLES));
    }

    public static final class_5321<class_8110> DUST_FIRE = class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("aforbiddenworld", "dust_fire"));
    public static class_1282 dustFire(class_1937 world){
        return new class_1282(world.method_30349().method_30530(class_7924.field_42534).method_40290(DUST_FIRE));
    }

}
