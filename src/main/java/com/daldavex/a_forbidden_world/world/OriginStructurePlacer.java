package com.daldavex.a_forbidden_world.world;

import com.daldavex.a_forbidden_world.A_forbidden_world;
import com.daldavex.a_forbidden_world.block.ModBlocks;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Places the "origin_camp" template in the forbidden dimension on a DUST_ROCK foundation. A saved
 * flag stops it from being placed again.
 */
public class OriginStructurePlacer {

    private static final String STRUCTURE_NAME = "origin_camp";
    /**
     * Only X and Z are used. findSurface picks Y, and Y 64 is used only when no surface is found.
     */
    private static final class_2338 ORIGIN_POS = new class_2338(-34, 64, -34);
    private static final class_2248 FOUNDATION_BLOCK = ModBlocks.DUST_ROCK;
    /**
     * For example, a 9x9 footprint fills at most 9 * 9 * 10 = 810 blocks.
     */
    private static final int FOUNDATION_DEPTH = 10; // How many blocks below the structure to fill

    /**
     * Every failure path returns without setting the flag, so a later call tries again.
     */
    public static void placeOriginStructure(MinecraftServer server) {
        OriginStructureState state = OriginStructureState.get(server);

        // Check if structure is already placed
        if (state.isStructurePlaced()) {
            A_forbidden_world.LOGGER.info("Structure already placed (from save data)");
            return;
        }

        // Get the forbidden dimension by its registry key
        class_5321<class_1937> forbiddenKey = class_5321.method_29179(
                class_7924.field_41223,
                class_2960.method_60655("aforbiddenworld", "forbidden")
        );
        // Null when no world is loaded under this key. The known keys are logged so the ids can be
        // compared.
        class_3218 world = server.method_3847(forbiddenKey);

        if (world == null) {
            A_forbidden_world.LOGGER.error("FORBIDDEN DIMENSION NOT FOUND!");
            A_forbidden_world.LOGGER.error("Available dimensions:");
            server.method_29435().forEach(key ->
                    A_forbidden_world.LOGGER.error("  - {}", key.method_29177())
            );
            return;
        }

        // Ensure the chunk is loaded at 0,0 before placing
        class_1923 chunkPos = new class_1923(0, 0);
        // Passing true adds a force-load ticket for chunk (0,0); every later exit removes it again.
        world.method_17988(chunkPos.field_9181, chunkPos.field_9180, true); // force load
        world.method_8497(chunkPos.field_9181, chunkPos.field_9180); // ensure fully generated

        // Stops before any block is written.
        if (!world.method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
            A_forbidden_world.LOGGER.error("Failed to load chunk at 0,0!");
            world.method_17988(chunkPos.field_9181, chunkPos.field_9180, false);
            return;
        }

        // Get the structure template manager
        class_3485 templateManager = world.method_14183();

        // Try to load the template using the structure manager first
        class_2960 structureId = class_2960.method_60655("aforbiddenworld", STRUCTURE_NAME);
        // Empty when the manager has no template under this id.
        Optional<class_3499> template = templateManager.method_15094(structureId);

        // If not found via manager, try direct resource loading
        if (template.isEmpty()) {
            A_forbidden_world.LOGGER.warn("Template not found via manager, trying direct resource load...");
            // Fallback reads the .nbt file straight from the classpath.
            template = loadStructureFromResources(world, structureId);
        }

        if (template.isEmpty()) {
            A_forbidden_world.LOGGER.error("STRUCTURE TEMPLATE '{}' NOT FOUND!", structureId);
            A_forbidden_world.LOGGER.error("Tried paths:");
            A_forbidden_world.LOGGER.error("  1. data/aforbiddenworld/structures/{}.nbt", STRUCTURE_NAME);
            A_forbidden_world.LOGGER.error("  2. /data/aforbiddenworld/structures/{}.nbt (resource)", STRUCTURE_NAME);
            A_forbidden_world.LOGGER.error("Make sure the file exists at: src/main/resources/data/aforbiddenworld/structures/{}.nbt", STRUCTURE_NAME);
            world.method_17988(chunkPos.field_9181, chunkPos.field_9180, false);
            return;
        }

        class_3499 structureTemplate = template.get();

        try {
            // No rotation and no mirror, so the template's X/Z size matches the footprint that
            // fillFoundation uses. The false flag keeps the template's entities.
            class_3492 placementData = new class_3492()
                    .method_15123(class_2470.field_11467)
                    .method_15125(class_2415.field_11302)
                    .method_15133(false);

            // Find the surface before filling the foundation
            class_2338 surfacePos = findSurface(world, ORIGIN_POS);

            // Fill foundation blocks first
            fillFoundation(world, surfacePos, structureTemplate);

            // THEN place the structure
            boolean placed = structureTemplate.method_15172(
                    world,
                    surfacePos,      // where to place
                    surfacePos,      // pivot point
                    placementData,
                    world.method_8409(),
                    2  // notify listeners
            );

            // The flag is saved only on success. A false return lets the next start retry, and the
            // retry fills the foundation again first.
            if (placed) {
                state.setStructurePlaced(true);
            } else {
                A_forbidden_world.LOGGER.error("Structure placement returned false!");
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, and the flag stays unset.
            A_forbidden_world.LOGGER.error("Exception while placing structure:", e);
        }
        world.method_17988(chunkPos.field_9181, chunkPos.field_9180, false);
    }

    /**
     * Fills up to FOUNDATION_DEPTH blocks below every column of the template's X/Z footprint. It
     * replaces air and non-solid blocks but keeps solid ground.
     */
    private static void fillFoundation(class_3218 world, class_2338 structurePos, class_3499 template) {
        // Get the structure dimensions
        int structureWidth = template.method_15160().method_10263();
        int structureLength = template.method_15160().method_10260();

        int blocksPlaced = 0;

        // For each column in the structure, fill below the structure's bottom
        for (int x = 0; x < structureWidth; x++) {
            for (int z = 0; z < structureLength; z++) {
                // Start from the structure's base position (at ground level)
                class_2338 columnPos = structurePos.method_10069(x, 0, z);

                // Go down from the structure's base position up to FOUNDATION_DEPTH blocks
                for (int y = -1; y >= -FOUNDATION_DEPTH; y--) {
                    class_2338 fillPos = columnPos.method_10069(0, y, 0);

                    // Only place if the block is air or not solid
                    if (world.method_22347(fillPos) || !world.method_8320(fillPos).method_26212(world, fillPos)) {
                        // Flag 3 updates neighbours and sends the change to clients.
                        world.method_8652(fillPos, FOUNDATION_BLOCK.method_9564(), 3);
                        blocksPlaced++;
                    }
                }
            }
        }
    }

    // Alternative: Fill downward to the actual ground (more thorough)
    private static void fillFoundationToGround(class_3218 world, class_2338 structurePos, class_3499 template) {
        int structureWidth = template.method_15160().method_10263();
        int structureLength = template.method_15160().method_10260();
        int blocksPlaced = 0;

        for (int x = 0; x < structureWidth; x++) {
            for (int z = 0; z < structureLength; z++) {
                class_2338 columnPos = structurePos.method_10069(x, -1, z); // Start one below the structure
                class_2338.class_2339 mutablePos = columnPos.method_25503();

                // Keep going down until we hit solid ground or the world bottom
                while (mutablePos.method_10264() > world.method_31607() &&
                        (world.method_22347(mutablePos) || !world.method_8320(mutablePos).method_26212(world, mutablePos))) {
                    world.method_8652(mutablePos, FOUNDATION_BLOCK.method_9564(), 3);
                    blocksPlaced++;
                    mutablePos.method_10100(0, -1, 0);
                }
            }
        }
    }

    /**
     * Maps "aforbiddenworld:origin_camp" to "/data/aforbiddenworld/structures/origin_camp.nbt".
     * Returns empty when no path opens.
     */
    private static Optional<class_3499> loadStructureFromResources(class_3218 world, class_2960 structureId) {
        // Try to load the NBT file directly from resources
        String path = "/data/" + structureId.method_12836() + "/structures/" + structureId.method_12832() + ".nbt";

        // try-with-resources closes the stream after parsing.
        try (InputStream stream = OriginStructurePlacer.class.getResourceAsStream(path)) {
            if (stream == null) {
                A_forbidden_world.LOGGER.error("Resource stream is null for path: {}", path);

                // Try alternative path formats
                String[] alternatePaths = {
                        "/data/" + structureId.method_12836() + "/structures/" + structureId.method_12832() + ".nbt",
                        "data/" + structureId.method_12836() + "/structures/" + structureId.method_12832() + ".nbt",
                        "/assets/" + structureId.method_12836() + "/structures/" + structureId.method_12832() + ".nbt"
                };

                // The first path that opens decides the result, even if its parse comes back
                // empty.
                for (String altPath : alternatePaths) {
                    try (InputStream altStream = OriginStructurePlacer.class.getResourceAsStream(altPath)) {
                        if (altStream != null) {
                            return loadTemplateFromStream(world, altStream);
                        }
                    } catch (Exception e) {
                        // Continue to next path
                    }
                }

                return Optional.empty();
            }

            return loadTemplateFromStream(world, stream);
        } catch (IOException e) {
            A_forbidden_world.LOGGER.error("Error loading structure from resources:", e);
            return Optional.empty();
        }
    }

    /**
     * Expects compressed NBT, the usual format of .nbt structure files.
     */
    private static Optional<class_3499> loadTemplateFromStream(class_3218 world, InputStream stream) {
        try {
            // Read compressed NBT data from the stream
            class_2487 nbt = class_2507.method_10629(stream, class_2505.method_53898());

            // Create template and read from NBT
            class_3499 template = new class_3499();
            // Block states are resolved through the world's block registry lookup.
            template.method_15183(
                    world.method_30349().method_46762(class_7924.field_41254),
                    nbt
            );

            return Optional.of(template);
        } catch (IOException e) {
            A_forbidden_world.LOGGER.error("Error reading NBT from stream:", e);
            return Optional.empty();
        }
    }

    /**
     * Scans down from the world's top Y at start's X/Z.
     */
    private static class_2338 findSurface(class_3218 world, class_2338 start) {
        int topY = world.method_31600();
        class_2338.class_2339 pos = new class_2338.class_2339(start.method_10263(), topY, start.method_10260());

        while (pos.method_10264() > world.method_31607()) {
            if (!world.method_22347(pos) && world.method_8320(pos).method_51366()) {
                // Returns the position above the first non-air solid block. For example, ground at
                // Y 70 gives Y 71.
                return pos.method_10084();
            }
            pos.method_10100(0, -1, 0);
        }

        // An empty column falls back to start unchanged.
        return start;
    }
}
