/*
 * Tests the mod's building blocks with the player of the shared DustWorld server. It covers block
 * and item registration under one id, placement from the item, drops when broken, and doors'
 * response to hand use and redstone. place lays stone under the target, has the player use a
 * two-item stack on the stone's top face, and returns the state above it. breakAt breaks a block,
 * records every item entity in the world and then clears them. Tests put their blocks along the x
 * axis at y 64 and read results at those positions.
 */
package com.daldavex.a_forbidden_world.dust;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.daldavex.a_forbidden_world.block.DustLayerBlock;
import com.daldavex.a_forbidden_world.block.DustPebblesBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

/** J13: the building blocks are registered with their items, placed by a player and drop their items. */
class BuildingBlocksTest extends DustWorld {
    /**
     * Registry paths checked for a matching block item. List order sets x positions 2, 4, ... up
     * to 60 for these 30 names, so dust_layer lands at x 2.
     */
    static final List<String> BLOCKS = List.of("dust_layer", "old_lantern", "dust_rock", "dust_deepslate",
            "dust_rock_stairs", "dust_rock_slab", "dust_rock_wall",
            "smooth_dust_rock", "smooth_dust_rock_stairs", "smooth_dust_rock_slab", "smooth_dust_rock_wall",
            "dust_deepslate_stairs", "dust_deepslate_slab", "dust_deepslate_wall",
            "smooth_dust_deepslate", "smooth_dust_deepslate_stairs", "smooth_dust_deepslate_slab",
            "smooth_dust_deepslate_wall", "ash_log", "ash_planks", "ash_stairs", "ash_slab", "ash_door",
            "ash_trapdoor", "ash_fence", "ash_fence_gate", "old_iron_ore", "old_iron_block",
            "old_iron_door", "old_iron_trapdoor");

    @BeforeEach
    void start() {
        // Stands the player at z -2.5 with yaw 0 and pitch 30, looking down towards the blocks
        // placed along z 0.
        player.method_5808(0.5, 64.0, -2.5, 0.0f, 30.0f);
    }

    // The player places one of the item on top of a stone at x; returns the state placed.
    private class_2680 place(class_1792 item, int x) {
        // Ground at y 63 means the placed block lands at y 64, where the tests read it.
        class_2338 ground = new class_2338(x, 63, 0);
        world.method_8501(ground, class_2246.field_10340.method_9564());
        // Two items are given so that exactly one left afterwards proves one placement consumed
        // one item.
        class_1799 stack = player.giveToMainHand(new class_1799(item, 2));
        // Clicks the centre of the ground's top face.
        player.useOnBlock(class_1268.field_5808, new class_3965(ground.method_46558(), class_2350.field_11036, ground, false));
        assertEquals(1, stack.getCount(), item.toString());
        return world.method_8320(ground.method_10084());
    }

    @Test
    void everyBuildingBlockIsPlacedFromItsItem() {
        int x = 0;
        for (String name : BLOCKS) {
            class_2960 id = class_2960.method_60655("aforbiddenworld", name);
            class_2248 block = class_7923.field_41175.method_10223(id);
            class_1792 item = class_7923.field_41178.method_10223(id);
            // The cast requires each listed id's item to be a class_1747, and its block must be
            // the one registered under the same id.
            assertSame(block, ((class_1747) item).getBlock(), name);
            assertTrue(place(item, x += 2).method_27852(block), name);
        }
        // (2, 64, 0) is where the first name, dust_layer, was placed.
        class_2680 layer = world.method_8320(new class_2338(2, 64, 0));
        assertEquals(1, layer.method_11654(DustLayerBlock.LAYERS));
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8), DustLayerBlock.LAYERS.getValues());

        // three more dust layers used on it make 4, half a block high
        class_2338 at = new class_2338(2, 64, 0);
        // Three uses on the top of the existing layer grow that block from 1 to 4 instead of
        // stacking a new block above. The air check below confirms this.
        player.giveToMainHand(new class_1799(ModBlocks.DUST_LAYER.method_8389(), 3));
        for (int i = 0; i < 3; i++) {
            player.useOnBlock(class_1268.field_5808, new class_3965(at.method_46558(), class_2350.field_11036, at, false));
        }
        layer = world.method_8320(at);
        assertEquals(4, layer.method_11654(DustLayerBlock.LAYERS));
        assertEquals(0.5, layer.getOutlineShape(world, at, class_3726.absent()).getBoundingBoxes().get(0).maxY);
        assertTrue(world.method_8320(at.method_10084()).method_26215());
    }

    // The player breaks the block at pos; returns the items then lying in the world ("count id") and clears them.
    private List<String> breakAt(class_2338 pos) {
        // Breaks through the player's field_13974, so the drops come from the block's own
        // breaking, not from setting air.
        player.field_13974.method_14266(pos);
        List<String> drops = new ArrayList<>();
        // Every item entity in the world is counted, not only those at pos. Clearing each after
        // recording it leaves the next call only its own drops.
        for (class_1297 e : world.entities()) {
            if (e instanceof class_1542 item) {
                // Each entry reads as count and item path, for example "1 dust_rock".
                drops.add(item.getStack().getCount() + " " + class_7923.field_41178.method_10221(item.getStack().method_7909()).method_12832());
                e.method_31472();
            }
        }
        return drops;
    }

    @Test
    void brokenBlocksDropWhatTheirLootTablesGive() {
        class_2338 pos = new class_2338(0, 64, 0);
        List<String> drops = new ArrayList<>();
        for (class_2248 block : List.of(ModBlocks.DUST_ROCK, ModBlocks.ASH_PLANKS, ModBlocks.OLD_IRON_BLOCK, ModBlocks.OLD_IRON_ORE)) {
            world.method_8501(pos, block.method_9564());
            drops.addAll(breakAt(pos));
        }
        // Old iron ore drops old_raw_iron rather than itself; the other three drop their own
        // block.
        assertEquals(List.of("1 dust_rock", "1 ash_planks", "1 old_iron_block", "1 old_raw_iron"), drops);

        // a double slab gives two, dust layers and pebbles their count, a door one (from its lower half) when broken from above
        world.method_8501(pos, ModBlocks.ASH_SLAB.method_9564().method_11657(class_2482.TYPE, class_2741.SlabType.DOUBLE));
        assertEquals(List.of("2 ash_slab"), breakAt(pos));
        world.method_8501(pos, ModBlocks.DUST_LAYER.method_9564().method_11657(DustLayerBlock.LAYERS, 6));
        assertEquals(List.of("6 dust_layer"), breakAt(pos));
        // Pebbles are placed by the player at x 0 first, then the PEBBLES property of the
        // resulting state is raised to 3 directly.
        place(ModBlocks.DUST_PEBBLES.method_8389(), 0);
        world.method_8501(pos, world.method_8320(pos).method_11657(DustPebblesBlock.PEBBLES, 3));
        assertEquals(List.of("3 dust_pebbles"), breakAt(pos));
        // place puts the door at pos; breaking pos above it still yields one door and leaves pos
        // empty too.
        place(ModBlocks.ASH_DOOR.method_8389(), 0);
        assertEquals(List.of("1 ash_door"), breakAt(pos.method_10084()));
        assertTrue(world.method_8320(pos).method_26215());
    }

    @Test
    void oldIronDoorsIgnoreHandsAndRedstoneWhereAshDoorsOpen() {
        // Iron doors take indexes 0 and 1 and ash doors 2 and 3, which is why ash is i >= 2.
        class_2248[] doors = {ModBlocks.OLD_IRON_DOOR, ModBlocks.OLD_IRON_TRAPDOOR, ModBlocks.ASH_DOOR, ModBlocks.ASH_TRAPDOOR};
        for (int i = 0; i < doors.length; i++) {
            // Doors sit 4 apart at x 0, 4, 8 and 12, so the redstone block at x + 1 is next to no
            // other door.
            int x = i * 4;
            class_2338 pos = new class_2338(x, 64, 0);
            place(doors[i].method_8389(), x);
            // An empty hand makes the click a plain hand use that can place nothing.
            player.giveToMainHand(class_1799.field_8037);
            player.useOnBlock(class_1268.field_5808, new class_3965(pos.method_46558(), class_2350.field_11043, pos, false));
            boolean ash = i >= 2;
            assertEquals(ash, world.method_8320(pos).method_11654(class_2741.OPEN), doors[i] + " by hand");

            // close it again, then power it
            if (ash) player.useOnBlock(class_1268.field_5808, new class_3965(pos.method_46558(), class_2350.field_11043, pos, false));
            // For ash doors, which were just closed by hand, reading OPEN as true shows that
            // redstone opened them. Iron doors must stay closed.
            world.method_8501(pos.method_10078(), class_2246.REDSTONE_BLOCK.method_9564());
            assertEquals(ash, world.method_8320(pos).method_11654(class_2741.OPEN), doors[i] + " by redstone");
        }
    }
}
