/*
 * Registers two sound events under the aforbiddenworld namespace while the class initializes, each
 * built from the same id it is registered under. Calling registerSounds forces that initialization
 * and logs each event's method_14833 value.
 */
package com.daldavex.a_forbidden_world.sound;

import com.daldavex.a_forbidden_world.A_forbidden_world;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_3414 FLESH =
        register("block.biome_changer.flesh");

    public static final class_3414 ACTIVATE =
        register("block.biome_changer.activate");

    private static class_3414 register(String name) {
        // One id serves as both the registry key and the event's own id, so the two can't drift
        // apart.
        class_2960 id = class_2960.method_60655("aforbiddenworld", name);

        return class_2378.method_10230(
            class_7923.field_41172,
            id,
            class_3414.method_47908(id)
        );
    }

    public static void registerSounds() {
        A_forbidden_world.LOGGER.info("Registered sound: {}", FLESH.method_14833());
        A_forbidden_world.LOGGER.info("Registered sound: {}", ACTIVATE.method_14833());
    }
}
