/*
 * Item that mines class_2397 blocks at 5.0F and, when it breaks one server-side, drops one stack
 * of each distinct item that block's loot table yields. method_58404 and isSuitableFor share one
 * instanceof test. method_7879 checks isSuitableFor before rolling any loot.
 */
package com.daldavex.a_forbidden_world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3489;

public class LeafStripperItem extends class_1792 {

    @Override
    public float method_58404(class_1799 stack, net.minecraft.class_2680 state) {
        if (state.method_26204() instanceof net.minecraft.class_2397) {
            return 5.0F;
        }
        return super.method_58404(stack, state);
    }

    public LeafStripperItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * method_7879 rolls loot only when this check passes, so changing the test changes which
     * blocks get the multi-roll drops.
     */
    public boolean isSuitableFor(net.minecraft.class_2680 state) {
        return state.method_26204() instanceof net.minecraft.class_2397;
    }

    @Override
    public boolean method_7879(class_1799 stack, net.minecraft.class_1937 world, net.minecraft.class_2680 state,
            net.minecraft.class_2338 pos, net.minecraft.class_1309 miner) {
        // Unless all three conditions hold, nothing drops, the stack is left alone and true is
        // still returned.
        if (!world.field_9236 && isSuitableFor(state) && world instanceof net.minecraft.class_3218 serverWorld) {
            // Drops from the block's loot table, with this tool as the breaking tool
            net.minecraft.class_52 lootTable = serverWorld.method_8503().method_58576()
                    .method_58295(state.method_26204().method_26162());
            net.minecraft.class_8567 params = new net.minecraft.class_8567.class_8568(serverWorld)
                    .method_51874(net.minecraft.class_181.field_24424, pos.method_46558())
                    .method_51874(net.minecraft.class_181.field_1224, state)
                    .method_51874(net.minecraft.class_181.field_1229, stack)
                    .method_51877(net.minecraft.class_181.field_1226, miner)
                    .method_51877(net.minecraft.class_181.field_1228, serverWorld.method_8321(pos))
                    .method_51875(lootTable.method_322()); // the loot table's own context type

            // Roll the loot table with different seeds to collect every possible drop type,
            // stopping once a sapling has dropped.
            Map<class_1792, class_1799> allDropTypes = new LinkedHashMap<>();
            boolean hasSapling = false;
            // The flag is checked only between seeds, so a roll always finishes. If no drop ever
            // passes the tag test, all 10000 seeds (0 to 9999) run.
            for (long seed = 0; seed < 10000 && !hasSapling; seed++) {
                for (class_1799 drop : lootTable.method_51879(params, seed)) {
                    // putIfAbsent keeps the first stack seen for each item: a stick at seed 0,
                    // then a stick and a tagged item at seed 2, leaves two entries with the stick
                    // first.
                    allDropTypes.putIfAbsent(drop.method_7909(), drop);
                    if (drop.method_31573(class_3489.field_15528)) {
                        hasSapling = true;
                    }
                }
            }

            for (class_1799 drop : allDropTypes.values()) {
                net.minecraft.class_2248.method_9577(world, pos, drop.method_46651(1));
            }

            // The miner is passed only when it is a class_3222; any other entity becomes null.
            stack.method_7956(1, serverWorld, miner instanceof net.minecraft.class_3222 p ? p : null, item -> {
            });
        }
        return true;
    }
}
