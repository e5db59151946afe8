// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622): a block entity's position and NBT.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    public final class_2338 pos;
    public final class_2487 nbt;

    public class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    // create: the block entity's initial chunk data NBT
    public static class_2622 method_38585(class_2586 blockEntity) {
        class_1937 world = blockEntity.method_10997();
        class_7225.class_7874 lookup = world == null ? null : world.method_30349();
        return new class_2622(blockEntity.method_11016().method_10062(), blockEntity.getType(), blockEntity.method_16887(lookup));
    }
}
