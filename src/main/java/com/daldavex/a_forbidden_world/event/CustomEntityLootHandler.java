/*
 * Adds extra drop pools to the loot tables of four entity types as those tables load. The listener
 * compares each table's id with each type's loot table id, and on a match appends a pool of one
 * roll gated by a random chance with a single mod item. Existing pools are left in place, so these
 * drops come on top of the usual loot. Tables whose source is not built in are passed over.
 */
package com.daldavex.a_forbidden_world.event;

import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1299;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class CustomEntityLootHandler {
    public static void register() {
        // Each call to register adds another listener, so calling it twice would append every pool
        // twice.
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only modify built-in loot tables (vanilla entities)
            if (source.isBuiltin()) {
                // The else-if chain is enough because one table id can equal at most one type's
                // id, so at most one pool is added per table.
                class_2960 id = key.method_29177();

                // Fallen Soul Rune (10% chance)
                if (id.equals(class_1299.field_6119.method_16351().method_29177())) {
                    // The constant 1.0 gives a single roll and the 0.10 chance lets it through on
                    // about one kill in ten, at most one pearl-style item per kill.
                    class_55.class_56 poolBuilder = class_55.method_347()
                            .method_352(class_44.method_32448(1.0f))
                            .method_356(class_219.method_932(0.10f)) // 10% chance
                            .method_351(class_77.method_411(ModItems.FALLEN_SOUL_RUNE));
                    tableBuilder.method_336(poolBuilder);
                }

                // Past Lives Crystal (10% chance)
                else if (id.equals(class_1299.field_38095.method_16351().method_29177())) {
                    class_55.class_56 poolBuilder = class_55.method_347()
                            .method_352(class_44.method_32448(1.0f))
                            .method_356(class_219.method_932(0.10f)) // 10% chance
                            .method_351(class_77.method_411(ModItems.PAST_LIVES_CRYSTAL));
                    tableBuilder.method_336(poolBuilder);
                }

                // Depths Pearl (10% chance)
                else if (id.equals(class_1299.field_6086.method_16351().method_29177())) {
                    class_55.class_56 poolBuilder = class_55.method_347()
                            .method_352(class_44.method_32448(1.0f))
                            .method_356(class_219.method_932(0.10f)) // 10% chance
                            .method_351(class_77.method_411(ModItems.DEPTHS_PEARL));
                    tableBuilder.method_336(poolBuilder);
                }

                // Depths Pearl (2% chance)
                else if (id.equals(class_1299.field_6118.method_16351().method_29177())) {
                    // The same item as the branch above, but for another entity type and at 0.02,
                    // about one kill in fifty.
                    class_55.class_56 poolBuilder = class_55.method_347()
                            .method_352(class_44.method_32448(1.0f))
                            .method_356(class_219.method_932(0.02f)) // 2% chance
                            .method_351(class_77.method_411(ModItems.DEPTHS_PEARL));
                    tableBuilder.method_336(poolBuilder);
                }
            }
        });
    }
}
