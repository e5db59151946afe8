/*
 * Implements a single-stack item that, once its stored charge reaches MAX_CHARGE, carries the user
 * and nearby entities from the forbidden dimension to a random surface point in the overworld.
 * Charge is an integer under the key "charge" in the stack's custom data component, read and
 * written through the static helpers; a full charge changes the item name and adds a glint. On
 * use, the server checks the dimension, the charge and the target world, then picks a destination
 * by sampling columns around world spawn. It then gathers nearby entities, corrupts the ground
 * around the destination, moves the player, moves the gathered entities, and only then empties the
 * charge.
 */
package com.daldavex.a_forbidden_world.item;

import com.daldavex.a_forbidden_world.block.AshWeedBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1533;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class DimensionalDistorterItem extends class_1792 {
    /**
     * Registry key for the dimension id aforbiddenworld:forbidden; use only works while the user
     * is in this world.
     */
    private static final class_5321<class_1937> FORBIDDEN_DIMENSION = 
        class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("aforbiddenworld", "forbidden"));
    private static final class_5321<class_1937> OVERWORLD = class_1937.field_25179;
    /**
     * Charge needed for isCharged; values above it still count as charged.
     */
    private static final int MAX_CHARGE = 8;
    /**
     * Half-width of the cube searched around the user for entities brought along, making the cube
     * 10 blocks across.
     */
    private static final int TELEPORT_RADIUS = 5;
    /**
     * Radius in blocks of the circular footprint altered around the destination.
     */
    private static final int CORRUPTION_RADIUS = 5;
    private static final int MAX_SPAWN_DISTANCE = 2000; // 2000 blocks from spawn
    
    public DimensionalDistorterItem(class_1792.class_1793 settings) {
        // Forces a stack size of 1 so each distorter carries its own charge.
        super(settings.method_7889(1));
    }
    
    public static int getCharge(class_1799 stack) {
        var data = stack.method_57824(class_9334.field_49628);
        // A stack without custom data reads 0. A stack with data but no "charge" key also reads 0,
        // since an NBT integer lookup defaults to 0.
        if (data == null) return 0;
        return data.method_57461().method_10550("charge");
    }
    
    public static void setCharge(class_1799 stack, int charge) {
        // Starts from the existing custom data or an empty default, so other keys already stored
        // on the stack survive. The compound is then wrapped in a new component and set back on
        // the stack.
        var data = stack.method_57825(class_9334.field_49628, 
            class_9279.field_49302);
        class_2487 nbt = data.method_57461();
        nbt.method_10569("charge", charge);
        stack.method_57379(class_9334.field_49628, 
            class_9279.method_57456(nbt));
    }
    
    public static boolean isCharged(class_1799 stack) {
        return getCharge(stack) >= MAX_CHARGE;
    }
    
    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name and the glint below both follow isCharged, so they change together once the
        // charge reaches 8.
        if (isCharged(stack)) {
            return class_2561.method_43470("§5§lDistorteur Dimensionnel §r§7[Chargé]");
        }
        return class_2561.method_43470("§5Distorteur Dimensionnel");
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        return isCharged(stack);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // The client only reports success; all checks and teleporting happen on the server, where
        // the casts below hold.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }
        
        class_3218 serverWorld = (class_3218) world;
        class_3222 serverPlayer = (class_3222) user;
        
        // Check if in Forbidden Dimension
        if (!world.method_27983().equals(FORBIDDEN_DIMENSION)) {
            // Each failed check returns fail and leaves the charge untouched.
            return class_1271.method_22431(stack);
        }
        
        // Check if charged
        if (!isCharged(stack)) {
            return class_1271.method_22431(stack);
        }
        
        // Teleport to Overworld
        class_3218 overworld = serverPlayer.method_5682().method_3847(OVERWORLD);
        if (overworld == null) {
            return class_1271.method_22431(stack);
        }
        
        // Returns null after 20 rejected samples; at that point nothing in either world has been
        // changed.
        class_2338 destination = findSafeDestination(overworld, serverWorld.field_9229);
        if (destination == null) {
            return class_1271.method_22431(stack);
        }
        
        // Get entities in radius before teleporting
        class_238 searchBox = new class_238(user.method_23317() - TELEPORT_RADIUS, user.method_23318() - TELEPORT_RADIUS, 
            user.method_23321() - TELEPORT_RADIUS, user.method_23317() + TELEPORT_RADIUS, 
            user.method_23318() + TELEPORT_RADIUS, user.method_23321() + TELEPORT_RADIUS);
        // Collected before the player moves, because the box is centered on the user's position in
        // the source world. The user and entities of class_1533 are excluded.
        List<class_1297> nearbyEntities = serverWorld.method_8390(
            class_1297.class, searchBox, e -> e != user && !(e instanceof class_1533));
        
        // Corrupt arrival zone before teleporting
        corruptArrivalZone(overworld, destination, serverWorld.field_9229);
        
        // Teleport player
        serverPlayer.method_14251(overworld, destination.method_10263() + 0.5, destination.method_10264(), 
            destination.method_10260() + 0.5, user.method_36454(), user.method_36455());
        
        // Teleport nearby entities
        for (class_1297 entity : nearbyEntities) {
            // Other players land on the same block center as the user and keep their own facing.
            // Entities that are neither players nor living entities are gathered but never moved.
            if (entity instanceof class_3222 otherPlayer) {
                otherPlayer.method_14251(overworld, destination.method_10263() + 0.5, destination.method_10264(), 
                    destination.method_10260() + 0.5, otherPlayer.method_36454(), otherPlayer.method_36455());
            } else if (entity instanceof class_1309 mob) {
                // Mobs are scattered: (random - 0.5) * 5 gives an offset in [-2.5, 2.5). For
                // example, a roll of 0.9 puts the mob 2 blocks east of the destination x, at the
                // destination height.
                double rx = destination.method_10263() + (serverWorld.field_9229.method_43058() - 0.5) * 5;
                double rz = destination.method_10260() + (serverWorld.field_9229.method_43058() - 0.5) * 5;
                mob.method_48105(overworld, rx, destination.method_10264(), rz, 
                    Set.of(), mob.method_36454(), mob.method_36455());
            }
        }
        
        // Remove charge
        setCharge(stack, 0);
        
        // Success is returned only after the charge has been set to 0 above.
        return class_1271.method_22427(stack);
    }
    
    /**
     * Samples up to 20 random columns within MAX_SPAWN_DISTANCE of world spawn. Returns the block
     * position a player can stand in, or null if every sample is rejected.
     */
    private class_2338 findSafeDestination(class_3218 overworld, class_5819 random) {
        class_2338 spawn = overworld.method_43126();
        
        for (int attempt = 0; attempt < 20; attempt++) {
            // nextInt(4000) - 2000 yields an offset from -2000 to 1999; for example, a roll of
            // 2500 places x 500 blocks east of spawn.
            int x = spawn.method_10263() + random.method_43048(MAX_SPAWN_DISTANCE * 2) - MAX_SPAWN_DISTANCE;
            int z = spawn.method_10260() + random.method_43048(MAX_SPAWN_DISTANCE * 2) - MAX_SPAWN_DISTANCE;
            int y = overworld.method_31600();
            
            class_2338 pos = new class_2338(x, y, z);
            
            // Find safe Y position
            for (int dy = y; dy > overworld.method_31607() + 5; dy--) {
                class_2338 checkPos = new class_2338(x, dy, z);
                class_2338 above1 = checkPos.method_10084();
                class_2338 above2 = above1.method_10084();
                
                class_2680 ground = overworld.method_8320(checkPos);
                if (!ground.method_26215() && 
                    overworld.method_8320(above1).method_26215() &&
                    overworld.method_8320(above2).method_26215()) {
                    pos = above1;
                    break;
                }
            }
            
            // Check if position is safe (ground not a fluid, at least y=50)
            class_2680 ground = overworld.method_8320(pos.method_10074());
            // Example: grass at y=63 under air gives pos y=64 and passes. Water at y=62 gives pos
            // y=63, but its ground holds a fluid, so the next sample is tried. If the scan found
            // nothing, pos keeps the top height and the block below that is what gets tested.
            if (ground.method_26227().method_15769() && pos.method_10264() >= 50) {
                return pos;
            }
        }
        
        return null;
    }
    
    /**
     * For each column inside a circle of CORRUPTION_RADIUS around center, finds the topmost
     * exposed ground block and may turn it into dust sand, with ash weed or dust fire above it.
     * Offsets with x*x + z*z > 25 are skipped, so (3,4) is included and (4,4), at 32, is not.
     */
    private void corruptArrivalZone(class_3218 world, class_2338 center, class_5819 random) {
        for (int x = -CORRUPTION_RADIUS; x <= CORRUPTION_RADIUS; x++) {
            for (int z = -CORRUPTION_RADIUS; z <= CORRUPTION_RADIUS; z++) {
                if (x*x + z*z > CORRUPTION_RADIUS*CORRUPTION_RADIUS) continue;
                
                // Find surface
                for (int y = world.method_31600()-1; y > world.method_31607(); y--) {
                    class_2338 checkPos = new class_2338(center.method_10263() + x, y, center.method_10260() + z);
                    class_2338 above = checkPos.method_10084();
                    
                    class_2680 aboveState = world.method_8320(above);
                    class_2680 groundState = world.method_8320(checkPos);
                    
                    if (groundState.method_26215() || !groundState.method_26227().method_15769()) continue;
                    if (!aboveState.method_26215() && aboveState.method_26227().method_15769()) continue;
                    
                    // If the exposed ground is not one of the six listed vanilla blocks, the
                    // column is left untouched; the break ends the downward scan either way.
                    class_2248 block = groundState.method_26204();
                    if (block != class_2246.field_10566 && block != class_2246.field_10219 && 
                        block != class_2246.field_10253 && block != class_2246.field_10520 && 
                        block != class_2246.field_10402 && block != class_2246.field_28685) {
                        break;
                    }
                    
                    // Create corrupted terrain
                    if (random.method_43048(10) < 4) {
                        // A 4 in 10 chance. Flag 2 sends the change to clients without neighbor
                        // block updates.
                        world.method_8652(checkPos, ModBlocks.DUST_SAND.method_9564(), 2);
                    }
                    
                    // Place vegetation
                    if (!groundState.method_26215() && groundState.method_26227().method_15769() &&
                        (aboveState.method_26215() || !aboveState.method_26227().method_15769() || 
                         !aboveState.method_26212(world, above))) {
                        // Uses groundState and aboveState as read before any sand swap. Rolls 0-2
                        // (30%) give ash weed at a random age from 0 to 3, rolls 3-4 (20%) give
                        // dust fire, and the rest leave the space as it was.
                        int vegetationChance = random.method_43048(10);
                        if (vegetationChance < 3) {
                            world.method_8652(above, 
                                ModBlocks.ASH_WEED.method_9564().method_11657(AshWeedBlock.AGE, random.method_43048(4)), 2);
                        } else if (vegetationChance < 5) {
                            world.method_8652(above, ModBlocks.DUST_FIRE.method_9564(), 2);
                        }
                    }
                    // Only the first exposed ground in each column is handled.
                    break;
                }
            }
        }
    }
}
