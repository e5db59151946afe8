/*
 * Turns a placed block into a biome-rewriting device. Right-clicking with items tagged
 * INSECT_FLESH raises the CHARGE block-state property one step at a time up to 4. Right-clicking
 * with a BiomeCrystalItem at full charge rewrites the biome cells whose 4x4x4 centers lie within
 * 32 blocks of the block. The chosen biome id is kept in the paired BiomeChangerBlockEntity, so a
 * repeat of the same id can be refused. ACTIVATED and the reset CHARGE go into the block state,
 * and each changed chunk is resent to players in range.
 */
package com.daldavex.a_forbidden_world.block;

import com.daldavex.a_forbidden_world.block.entity.BiomeChangerBlockEntity;
import com.daldavex.a_forbidden_world.item.BiomeCrystalItem;
import com.daldavex.a_forbidden_world.sound.ModSounds;
import com.daldavex.a_forbidden_world.util.ModTags;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2672;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2841;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7522;
import net.minecraft.class_7924;

public class BiomeChangerBlock extends class_2237 {
    public static final MapCodec<BiomeChangerBlock> CODEC = method_54094(BiomeChangerBlock::new);

    /**
     * ACTIVATED becomes true after the first successful biome change, and nothing in this class
     * clears it again.
     */
    public static final class_2746 ACTIVATED = class_2746.method_11825("activated");
    /**
     * Declared with bounds 0 and 4, which match the charge < 4 checks in method_55766.
     */
    public static final class_2758 CHARGE = class_2758.method_11867("charge", 0, 4);

    /**
     * Radius in blocks from the block position; both sphere methods compare squared distances
     * against 32 * 32 = 1024.
     */
    private static final int SPHERE_RADIUS_BLOCKS = 32;
    private static final boolean DEBUG_FILL_SPHERE = false;

    public BiomeChangerBlock(class_4970.class_2251 settings) {
        super(settings);
        // A fresh block starts uncharged and inactive, so it needs four charging clicks before a
        // crystal is accepted.
        this.method_9590(this.method_9564()
                .method_11657(ACTIVATED, false)
                .method_11657(CHARGE, 0));
    }

    @Override
    public MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVATED, CHARGE);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BiomeChangerBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Returns field_5812 early whenever world.field_9236 is set, so charging, item use and
        // biome writes run only on the other side, where the cast to class_3218 is made.
        if (world.field_9236) return class_1269.field_5812;

        class_3218 serverWorld = (class_3218) world;
        // Without the paired block entity there is nowhere to store the biome id, so the click
        // yields field_5811 and no branch runs.
        if (!(world.method_8321(pos) instanceof BiomeChangerBlockEntity blockEntity)) return class_1269.field_5811;

        class_1799 heldItem = player.method_6047();
        int charge = state.method_11654(CHARGE);

        // 1. Charge the block
        if (heldItem.method_31573(ModTags.INSECT_FLESH)) {
            // Tagged items are tested before the crystal branch, so a stack matching both is
            // handled here. Each click adds one: charge 2 becomes 3 and the message shows 3. At 4
            // the item is kept and field_5814 is returned.
            if (charge < 4) {
                world.method_8396(null, pos, ModSounds.FLESH, class_3419.field_15245, 1.0f, 0.8f + world.field_9229.method_43057() * 0.4f);
                world.method_8652(pos, state.method_11657(CHARGE, charge + 1), 3);
                // Consumes one item unless player.method_7337() is true.
                if (!player.method_7337()) heldItem.method_7934(1);
                player.method_7353(class_2561.method_43469("message.aforbiddenworld.biome_changer.charge_status", charge + 1), true);
                return class_1269.field_5812;
            } else {
                player.method_7353(class_2561.method_43471("message.aforbiddenworld.biome_changer.full_charge"), true);
                return class_1269.field_5814;
            }
        }

        // 2. Apply biome crystal (only if synced)
        if (!heldItem.method_7960() && heldItem.method_7909() instanceof BiomeCrystalItem) {
            String newBiomeId = BiomeCrystalItem.getSelectedBiomeId(heldItem);
            // A null id means the crystal has no selected biome. This is checked before charge, so
            // an unsynced crystal reports that first.
            if (newBiomeId == null) {
                player.method_7353(class_2561.method_43471("message.aforbiddenworld.biome_changer.not_synced"), true);
                return class_1269.field_5814;
            }

            if (charge < 4) {
                player.method_7353(class_2561.method_43469("message.aforbiddenworld.biome_changer.not_enough_charge", charge), true);
                return class_1269.field_5814;
            }

            String currentBiomeId = blockEntity.getStoredBiomeId();
            // A repeat of the id stored by the last successful change is refused without spending
            // charge. A null stored id never equals the new one, so the first activation passes.
            if (newBiomeId.equals(currentBiomeId)) {
                player.method_7353(class_2561.method_43471("message.aforbiddenworld.biome_changer.already_applied"), true);
                return class_1269.field_5814;
            }

            class_5321<class_1959> biomeKey = class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(newBiomeId));
            // The id is checked against the biome registry before any sound, write or charge
            // reset, so an unknown id leaves the block fully charged and the world unchanged.
            if (!serverWorld.method_30349()
                    .method_30530(class_7924.field_41236)
                    .method_10250(class_2960.method_60654(newBiomeId))) {
                player.method_7353(class_2561.method_43469("message.aforbiddenworld.biome_changer.biome_not_found", newBiomeId), true);
                return class_1269.field_5814;
            }

            world.method_8396(null, pos, ModSounds.ACTIVATE, class_3419.field_15245, 1.0f, 0.8f + world.field_9229.method_43057() * 0.4f);
            // Biome cells are rewritten first; only afterwards is the id stored and CHARGE reset
            // to 0, so a later crystal needs four new charges.
            applyBiomeSphere(serverWorld, pos, biomeKey);

            blockEntity.setStoredBiomeId(newBiomeId);
            world.method_8652(pos, state.method_11657(ACTIVATED, true).method_11657(CHARGE, 0), 3);

            spawnImpactParticles(serverWorld, pos);

            player.method_7353(class_2561.method_43469("message.aforbiddenworld.biome_changer.biome_changed", newBiomeId), true);
            return class_1269.field_5812;
        }

        // 3. Anything else: show current status
        if (state.method_11654(ACTIVATED)) {
            // Any other held item, including an empty hand, only shows status: active blocks
            // report the stored id and charge, inactive ones only the charge.
            player.method_7353(class_2561.method_43469("message.aforbiddenworld.biome_changer.status_active",
                    blockEntity.getStoredBiomeId(), charge), true);
        } else {
            player.method_7353(class_2561.method_43469("message.aforbiddenworld.biome_changer.status_inactive", charge), true);
        }
        return class_1269.field_5812;
    }

    /**
     * Scans the square of chunks covering the sphere's horizontal extent. Inside each non-null
     * section it tests the center of every 4x4x4 biome cell and writes biomeEntry where the
     * squared distance is at most 1024. A missing registry entry makes the method return with no
     * change.
     */
    private void applyBiomeSphere(class_3218 world, class_2338 center, class_5321<class_1959> biomeKey) {
        class_2378<class_1959> biomeRegistry = world.method_30349().method_30530(class_7924.field_41236);
        class_6880<class_1959> biomeEntry = biomeRegistry.method_40264(biomeKey).orElse(null);

        if (biomeEntry == null) {
            return;
        }

        // Computed as int 32 * 32 and then widened to long, giving 1024.
        long radiusSq = SPHERE_RADIUS_BLOCKS * SPHERE_RADIUS_BLOCKS;
        // The arithmetic shift by 4 floors to chunk coordinates, negatives included. Center x =
        // 100 gives chunks 68 >> 4 = 4 through 132 >> 4 = 8. Center x = -10 gives -42 >> 4 = -3
        // through 22 >> 4 = 1.
        int minChunkX = (center.method_10263() - SPHERE_RADIUS_BLOCKS) >> 4;
        int maxChunkX = (center.method_10263() + SPHERE_RADIUS_BLOCKS) >> 4;
        int minChunkZ = (center.method_10260() - SPHERE_RADIUS_BLOCKS) >> 4;
        int maxChunkZ = (center.method_10260() + SPHERE_RADIUS_BLOCKS) >> 4;

        for (int cx = minChunkX; cx <= maxChunkX; cx++) {
            for (int cz = minChunkZ; cz <= maxChunkZ; cz++) {
                class_2818 chunk = world.method_8497(cx, cz);
                class_2826[] sections = chunk.method_12006();
                boolean chunkChanged = false;

                for (int i = 0; i < sections.length; i++) {
                    class_2826 section = sections[i];
                    if (section == null) continue;

                    // The array index is converted through method_31604, and its result is shifted
                    // left by 4 below exactly like cx and cz.
                    int sectionY = world.method_31604(i);
                    class_7522<class_6880<class_1959>> container = section.method_38294();

                    // Only class_2841 containers are written; sections holding any other
                    // class_7522 implementation are left untouched.
                    if (container instanceof class_2841<?> rawContainer) {
                        @SuppressWarnings("unchecked")
                        class_2841<class_6880<class_1959>> palettedContainer = (class_2841<class_6880<class_1959>>) rawContainer;

                        // Biomes are stored per 4x4x4 cell; test each cell's center
                        for (int bx = 0; bx < 4; bx++) {
                            for (int by = 0; by < 4; by++) {
                                for (int bz = 0; bz < 4; bz++) {
                                    // Centers sit 2 blocks into each 4-block cell: cx = 4 and bx =
                                    // 1 give 64 + 4 + 2 = 70.
                                    int worldX = (cx << 4) + bx * 4 + 2;
                                    int worldY = (sectionY << 4) + by * 4 + 2;
                                    int worldZ = (cz << 4) + bz * 4 + 2;

                                    // Squares are taken in long. With center x = 100 and cell x =
                                    // 70, dx = -30; with dy = dz = 0 the sum 900 is within 1024,
                                    // so that cell is rewritten.
                                    long dx = worldX - center.method_10263();
                                    long dy = worldY - center.method_10264();
                                    long dz = worldZ - center.method_10260();

                                    if (dx * dx + dy * dy + dz * dz <= radiusSq) {
                                        palettedContainer.method_35321(bx, by, bz, biomeEntry);
                                        chunkChanged = true;
                                    }
                                }
                            }
                        }
                    }
                }

                // Only chunks where at least one cell changed get method_12008(true) and a resend,
                // so packets go out only for touched chunks.
                if (chunkChanged) {
                    chunk.method_12008(true);
                    resendChunkToNearbyPlayers(world, chunk);
                }
            }
        }
    }

    /**
     * Places the state from class_2246.field_10033 at each position within the same 32-block
     * sphere. It skips positions outside the range from method_31607 (inclusive) to method_31600
     * (exclusive) and positions where method_22347 is false.
     */
    private void debugFillSphereWithWool(class_3218 world, class_2338 center) {
        long radiusSq = SPHERE_RADIUS_BLOCKS * SPHERE_RADIUS_BLOCKS;
        class_2680 wool = class_2246.field_10033.method_9564();
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int x = -SPHERE_RADIUS_BLOCKS; x <= SPHERE_RADIUS_BLOCKS; x++) {
            for (int y = -SPHERE_RADIUS_BLOCKS; y <= SPHERE_RADIUS_BLOCKS; y++) {
                for (int z = -SPHERE_RADIUS_BLOCKS; z <= SPHERE_RADIUS_BLOCKS; z++) {
                    long distSq = (long) x * x + (long) y * y + (long) z * z;
                    if (distSq <= radiusSq) {
                        mutable.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                        if (mutable.method_10264() >= world.method_31607() && mutable.method_10264() < world.method_31600()) {
                            if (world.method_22347(mutable)) {
                                world.method_8652(mutable, wool, 3);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Spawns one particle above the block center and a ring of 24 particles at radius 0.8 at the
     * same height. The step is 2π/24, so i = 6 gives angle π/2 and a point 0.8 along +z from the
     * center.
     */
    private void spawnImpactParticles(class_3218 world, class_2338 pos) {
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.7;
        double z = pos.method_10260() + 0.5;

        world.method_14199(class_2398.field_11236, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);

        int ringPoints = 24;
        double radius = 0.8;
        for (int i = 0; i < ringPoints; i++) {
            double angle = 2 * Math.PI * i / ringPoints;
            double px = x + radius * Math.cos(angle);
            double pz = z + radius * Math.sin(angle);
            world.method_14199(class_2398.field_11214, px, y, pz, 1, 0.0, 0.1, 0.0, 0.02);
        }
    }

    /**
     * Builds one packet for the chunk and sends it to each player in the world whose chunk lies
     * within the limit from method_3760().method_14568(). Distance is measured as a square: player
     * chunk (10, 3) and target (7, 5) give max(3, 2) = 3.
     */
    private void resendChunkToNearbyPlayers(class_3218 world, class_2818 chunk) {
        class_1923 chunkPos = chunk.method_12004();
        class_2672 packet = new class_2672(chunk, world.method_22336(), null, null);

        for (class_3222 player : world.method_18456()) {
            class_1923 playerChunk = player.method_31476();
            int dist = Math.max(Math.abs(playerChunk.field_9181 - chunkPos.field_9181), Math.abs(playerChunk.field_9180 - chunkPos.field_9180));
            if (dist <= world.method_8503().method_3760().method_14568()) {
                player.field_13987.method_14364(packet);
            }
        }
    }
}
