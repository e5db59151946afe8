/*
 * Registers the /aforbiddenworld command tree and runs each subcommand against the server behind
 * the command source. register() only subscribes to Fabric's command registration event, and the
 * tree is built when that event fires. placeorigin hands off to OriginStructurePlacer. resetorigin
 * and debugstructure write and read the placed flag kept in OriginStructureState, and
 * checkdimension looks up the aforbiddenworld:forbidden world.
 */
package com.daldavex.a_forbidden_world.command;

import com.daldavex.a_forbidden_world.A_forbidden_world;
import com.daldavex.a_forbidden_world.world.OriginStructurePlacer;
import com.daldavex.a_forbidden_world.world.OriginStructureState;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class OriginStructureCommand {
    public static void register() {
        // Only the dispatcher is used; the registry access and environment are ignored, so the
        // same tree is added in every environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommand(dispatcher);
        });
    }

    private static void registerCommand(CommandDispatcher<class_2168> dispatcher) {
        // The level-2 permission check sits on the root literal, so Brigadier refuses every
        // subcommand to sources that fail it. No subcommand takes arguments, and each maps
        // straight to one handler.
        dispatcher.register(class_2170.method_9247("aforbiddenworld")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("placeorigin")
                        .executes(OriginStructureCommand::placeOrigin))
                .then(class_2170.method_9247("resetorigin")
                        .executes(OriginStructureCommand::resetOrigin))
                .then(class_2170.method_9247("checkdimension")
                        .executes(OriginStructureCommand::checkDimension))
                .then(class_2170.method_9247("debugstructure")
                        .executes(OriginStructureCommand::debugStructure))
        );
    }

    /**
     * Returns 1 when the placer returns normally and 0 when it throws. The success reply says
     * nothing about what was placed and points to the server log.
     */
    private static int placeOrigin(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        source.method_9226(() -> class_2561.method_43470("§eAttempting to place origin structure..."), false);

        try {
            OriginStructurePlacer.placeOriginStructure(source.method_9211());
            source.method_9226(() -> class_2561.method_43470("§aCheck server logs for details!"), true);
            return 1;
        } catch (Exception e) {
            // The exception message goes to the sender and the stack trace goes to the mod logger;
            // a null message prints as "null".
            source.method_9213(class_2561.method_43470("§cError: " + e.getMessage()));
            A_forbidden_world.LOGGER.error("Command error:", e);
            return 0;
        }
    }

    /**
     * Only clears the placed flag and touches no blocks here. Failures are sent to the sender but,
     * unlike placeOrigin, are not logged.
     */
    private static int resetOrigin(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        try {
            OriginStructureState state = OriginStructureState.get(source.method_9211());
            state.setStructurePlaced(false);
            source.method_9226(() -> class_2561.method_43470("§aOrigin structure state reset! Use /aforbiddenworld placeorigin"), true);
            return 1;
        } catch (Exception e) {
            source.method_9213(class_2561.method_43470("§cError resetting: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * Always returns 1, so a missing dimension shows up only in the messages, not in the command
     * result.
     */
    private static int checkDimension(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        // Rebuilds the key aforbiddenworld:forbidden on each call. The lookup below gives null
        // when no loaded world has it.
        class_5321<class_1937> forbiddenKey = class_5321.method_29179(
                class_7924.field_41223,
                class_2960.method_60655("aforbiddenworld", "forbidden")
        );

        class_3218 world = source.method_9211().method_3847(forbiddenKey);

        if (world != null) {
            source.method_9226(() -> class_2561.method_43470("§aForbidden dimension exists!"), false);
            source.method_9226(() -> class_2561.method_43470("§7Dimension: " + forbiddenKey.method_29177()), false);
        } else {
            source.method_9213(class_2561.method_43470("§cForbidden dimension NOT FOUND!"));
            source.method_9226(() -> class_2561.method_43470("§7Available dimensions:"), false);
            // Lists the key of every loaded world, one message each, so a mismatched id can be
            // spotted.
            source.method_9211().method_29435().forEach(key ->
                    source.method_9226(() -> class_2561.method_43470("§7  - " + key.method_29177()), false)
            );
        }
        return 1;
    }

    private static int debugStructure(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        source.method_9226(() -> class_2561.method_43470("§eStructure Debug Info:"), false);

        // This lookup has no try block, so an exception here reaches Brigadier instead of the §c
        // reply the other handlers send.
        OriginStructureState state = OriginStructureState.get(source.method_9211());

        source.method_9226(() -> class_2561.method_43470("§7Structure placed: " +
                (state.isStructurePlaced() ? "§aYES" : "§cNO")), false);

        // The path is fixed text, and nothing checks that the file exists.
        source.method_9226(() -> class_2561.method_43470("§7Expected path: data/aforbiddenworld/structures/origin_camp.nbt"), false);

        return 1;
    }
}
