/*
 * Checks that the mixin config lists exactly the mixin classes named in TARGETS, and that each
 * handler's target method exists with matching parameters. It reads the "client" and "mixins"
 * arrays plus the "package" prefix from the JSON resource and loads each handler class by name.
 * For @Inject it also checks that every invoked-method target names a method on its owner class.
 * @Mixin is not kept at run time, so TARGETS supplies the class each mixin works on.
 */
package com.daldavex.a_forbidden_world.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1297;
import net.minecraft.class_1686;
import net.minecraft.class_1812;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_922;

/** J48, J38: the mixins are listed in the config and each method they inject into exists; only the real loader applies them. */
class MixinTargetsTest {
    // @Mixin is not kept at run time, so the target classes are named here.
    static final Map<String, Class<?>> TARGETS = Map.of(
            "client.CalcificationCameraDelayMixin", class_1297.class,
            "client.DriedCameraDelayMixin", class_1297.class,
            "client.HardAsRockCameraBlockMixin", class_1297.class,
            "client.HardAsRockEntityMixin", class_922.class,
            "client.HardAsRockInputMixin", class_746.class,
            "client.HardAsRockInventoryMixin", class_310.class,
            "WaterBottleDrinkMixin", class_1812.class,
            "WaterSplashMixin", class_1686.class);

    @Test
    void mixinsAreListedAndTheirTargetMethodsExist() throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/aforbiddenworld.mixins.json"))).getAsJsonObject();
        // Client and common mixins are checked together against one map.
        List<String> listed = Stream.concat(config.getAsJsonArray("client").asList().stream(),
                config.getAsJsonArray("mixins").asList().stream()).map(JsonElement::getAsString).toList();
        // Set equality fails on any name that is listed but not mapped, or mapped but not listed.
        assertEquals(TARGETS.keySet(), Set.copyOf(listed));
        for (String name : listed) {
            Class<?> target = TARGETS.get(name);
            // A name that is not in TARGETS has already failed the set check, so target is never
            // null here.
            for (Method handler : Class.forName(config.get("package").getAsString() + "." + name).getDeclaredMethods()) {
                List<Class<?>> params = Arrays.asList(handler.getParameterTypes());
                Inject inject = handler.getAnnotation(Inject.class);
                ModifyVariable modify = handler.getAnnotation(ModifyVariable.class);
                if (inject != null) {
                    // target arguments, then the CallbackInfo
                    target.getDeclaredMethod(inject.method()[0], params.subList(0, params.size() - 1).toArray(Class<?>[]::new));
                    for (At at : inject.at()) {
                        // An @At with no target string has no invoked method to look up.
                        if (at.target().isEmpty()) continue;
                        // an invoked method, Lowner;name(descriptor): the stand-in has it under that name
                        String owner = at.target().substring(1, at.target().indexOf(';')).replace('/', '.');
                        String invoked = at.target().substring(at.target().indexOf(';') + 1, at.target().indexOf('('));
                        assertTrue(Arrays.stream(Class.forName(owner).getDeclaredMethods()).anyMatch(m -> m.getName().equals(invoked)), at.target());
                    }
                } else if (modify != null) {
                    // the argument it changes, then the target's leading arguments
                    assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().equals(modify.method()[0])
                            && Arrays.asList(m.getParameterTypes()).subList(0, params.size() - 1).equals(params.subList(1, params.size()))), name);
                }
            }
        }
    }
}
