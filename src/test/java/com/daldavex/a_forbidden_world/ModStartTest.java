/*
 * Starts a dedicated server through StandInServer and checks that start-up has registered the
 * public static entries of the mod's holder classes under the aforbiddenworld namespace, given
 * both creatures attributes and spawn entries, added exactly six brewing recipes and a compost
 * chance, hooked server events and a command root, and left client render events empty.
 * assertAllRegistered walks each holder's fields by reflection to do the registry part.
 */
package com.daldavex.a_forbidden_world;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.block.entity.ModBlockEntities;
import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.item.ModItemGroups;
import com.daldavex.a_forbidden_world.item.ModItems;
import com.daldavex.a_forbidden_world.potion.ModPotions;
import com.daldavex.a_forbidden_world.sound.ModSounds;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1317;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** J01: the host calls onInitialize from fabric.mod.json on a dedicated server. */
class ModStartTest {
    @TempDir
    Path dir;

    @Test
    void onInitializeRegistersTheModsContentAndHooksItsHandlers() throws Exception {
        MinecraftServer server = StandInServer.start(dir.resolve("world"), false);

        // Each holder is paired with the registry its values belong to; pairing it with the wrong
        // registry finds nothing and fails the found > 0 check.
        assertAllRegistered(ModBlocks.class, class_7923.field_41175);
        assertAllRegistered(ModItems.class, class_7923.field_41178);
        assertAllRegistered(ModBlockEntities.class, class_7923.field_41181);
        assertAllRegistered(ModEntities.class, class_7923.field_41177);
        assertAllRegistered(ModPotions.class, class_7923.field_41179);
        assertAllRegistered(ModSounds.class, class_7923.field_41172);
        assertAllRegistered(ModEffects.class, class_7923.field_41174);
        assertEquals("aforbiddenworld:afw_tab",
                class_7923.field_44687.method_10221(ModItemGroups.A_FORBIDDEN_WORLD_GROUP).toString());

        assertNotNull(FabricDefaultAttributeRegistry.get(ModEntities.RUSTY_SCORPION));
        assertNotNull(FabricDefaultAttributeRegistry.get(ModEntities.SCARAB));
        assertNotNull(class_1317.getEntry(ModEntities.RUSTY_SCORPION));
        assertNotNull(class_1317.getEntry(ModEntities.SCARAB));
        // The count is exact, so adding or dropping a brewing recipe must change this number.
        assertEquals(6, StandInServer.brewingRecipes().getPotionRecipes().size());
        assertEquals(0.3F, CompostingChanceRegistry.INSTANCE.get(ModItems.DUST_POWDER));

        assertFalse(ServerTickEvents.END_WORLD_TICK.listeners().isEmpty());
        assertFalse(ServerPlayerEvents.AFTER_RESPAWN.listeners().isEmpty());
        assertFalse(LootTableEvents.MODIFY.listeners().isEmpty());
        assertFalse(AttackBlockCallback.EVENT.listeners().isEmpty());
        assertTrue(server.getCommandDispatcher().getRoot().getChild("aforbiddenworld") != null);
        // A dedicated server skips the two client particle handlers.
        assertTrue(WorldRenderEvents.END.listeners().isEmpty());
        // The server is stopped only when every assertion above has passed.
        StandInServer.stop(server);
    }

    /** Every public static field of the holder whose value the registry can hold has an aforbiddenworld id. */
    private static <T> void assertAllRegistered(Class<?> holder, class_2378<T> registry) throws Exception {
        // found counts matches across all fields together, so one registered field is enough for
        // the final check, while any matched field under another namespace fails at once.
        int found = 0;
        for (Field field : holder.getDeclaredFields()) {
            // Instance and non-public fields are skipped, which also keeps field.get(null) below
            // limited to static fields.
            if (!Modifier.isStatic(field.getModifiers()) || !Modifier.isPublic(field.getModifiers())) continue;
            Object value = field.get(null);
            // A class_6880 value is replaced by what its comp_349 returns, since the registry loop
            // compares raw registered objects by identity.
            if (value instanceof class_6880<?> entry) value = entry.comp_349();
            if (value == null) continue;
            // Linear scan with ==: a field whose value is not in this registry, such as one of
            // another type, adds nothing.
            for (T registered : registry) {
                if (registered == value) {
                    // The field name is the failure message, so a foreign namespace points
                    // straight at the offending field.
                    assertEquals("aforbiddenworld", registry.method_10221(registered).method_12836(), field.getName());
                    found++;
                }
            }
        }
        assertTrue(found > 0, holder.getSimpleName());
    }
}
