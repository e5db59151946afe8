/*
 * Block entity that holds at most one item for the altar blocks, keeps clients in step and saves
 * it by registry id. Setting or clearing marks it dirty and, on the server only, resends the block
 * with flag 3. method_38235 builds the update packet and method_16887 returns the method_38244
 * data, so clients receive the same tag that method_11007 writes. Only the item's id is saved, so
 * after a reload the stack holds that item alone, with none of the original stack's other data.
 */
package com.daldavex.a_forbidden_world.block.entity;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public class AltarBlockEntity extends class_2586 {
    /**
     * field_8037 is the value that clearStoredItem and a load without an id both use, and
     * hasStoredItem treats it as holding nothing.
     */
    private class_1799 storedItem = class_1799.field_8037;

    public AltarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ALTAR, pos, state);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return method_38244(registries);
    }

    public class_1799 getStoredItem() {
        return storedItem;
    }

    public boolean hasStoredItem() {
        return !storedItem.method_7960();
    }

    public void setStoredItem(class_1799 stack) {
        // The argument 1 matches loading, which rebuilds the stack from the item alone.
        this.storedItem = stack.method_46651(1);
        method_5431();
        // The world is null before the entity is placed, and client worlds (field_9236 true) skip
        // the update, so only the server pushes the change out.
        if (method_10997() != null && !method_10997().field_9236) {
            method_10997().method_8413(method_11016(), method_11010(), method_11010(), 3);
        }
    }

    /**
     * Like setStoredItem, this marks the entity dirty and sends a block update from the server.
     */
    public void clearStoredItem() {
        this.storedItem = class_1799.field_8037;
        method_5431();
        if (method_10997() != null && !method_10997().field_9236) {
            method_10997().method_8413(method_11016(), method_11010(), method_11010(), 3);
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // An empty slot writes no key, which sends loading into its else branch and restores the
        // emptiness.
        if (!storedItem.method_7960()) {
            class_2960 id = class_7923.field_41178.method_10221(storedItem.method_7909());
            nbt.method_10582("StoredItemId", id.toString());
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        if (nbt.method_10545("StoredItemId")) {
            // The saved string is parsed back into an id and looked up in the same item registry
            // that saving used.
            class_2960 id = class_2960.method_60654(nbt.method_10558("StoredItemId"));
            class_1792 item = class_7923.field_41178.method_10223(id);
            storedItem = new class_1799(item);
        } else {
            storedItem = class_1799.field_8037;
        }
    }
}
