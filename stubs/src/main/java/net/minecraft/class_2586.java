// Stand-in for Minecraft's BlockEntity (class_2586): extra data at a block position, saved to NBT.
package net.minecraft;

public class class_2586 {
    protected final class_2591<?> type;
    protected final class_2338 pos;
    protected class_1937 world;
    private class_2680 cachedState;
    private boolean removed;
    /** Host-side: set by markDirty, cleared by whoever saves. */
    public boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.pos = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> getType() { return type; }

    // getType under its intermediary name (the client's renderer lookup uses it).
    public class_2591<?> method_11017() { return type; }

    public class_2338 method_11016() { return pos; }

    public class_1937 method_10997() { return world; }

    public void setWorld(class_1937 world) { this.world = world; }

    public class_2680 method_11010() { return cachedState; }

    public void setCachedState(class_2680 state) { this.cachedState = state; }

    public void method_5431() { this.dirty = true; }

    public void markRemoved() { this.removed = true; }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    // createNbt: what writeNbt writes (no id or position).
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        this.method_11007(nbt, registries);
        return nbt;
    }

    /** Host-side: createNbt plus the type id and position, as saved in a chunk. */
    public final class_2487 createNbtWithIdentifyingData(class_7225.class_7874 registries) {
        class_2487 nbt = method_38244(registries);
        class_2960 id = class_7923.field_41181.method_10221(type);
        if (id != null) nbt.method_10582("id", id.toString());
        nbt.method_10569("x", pos.method_10263());
        nbt.method_10569("y", pos.method_10264());
        nbt.method_10569("z", pos.method_10260());
        return nbt;
    }

    /** Host-side: reads saved data back (readNbt). */
    public final void read(class_2487 nbt, class_7225.class_7874 registries) {
        this.method_11014(nbt, registries);
    }

    // toInitialChunkDataNbt: what a client gets with the chunk (nothing by default).
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    // toUpdatePacket: the packet a client gets when the block entity changes (none by default).
    public class_2596<class_2602> method_38235() {
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + pos;
    }
}
