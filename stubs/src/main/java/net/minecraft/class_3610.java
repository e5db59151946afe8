// Stand-in for Minecraft's FluidState (class_3610): the fluid in a block state (none, water or lava; source or flowing).
package net.minecraft;

public final class class_3610 {
    public enum Fluid { EMPTY, WATER, LAVA }

    public static final class_3610 EMPTY = new class_3610(Fluid.EMPTY, 0, false);

    private final Fluid fluid;
    private final int level;       // 8 for a source, 1..7 for flowing
    private final boolean still;

    public class_3610(Fluid fluid, int level, boolean still) {
        this.fluid = fluid;
        this.level = level;
        this.still = still;
    }

    /** The fluid of a liquid block state with the given LEVEL value (0 = source, 8+ = falling). */
    public static class_3610 ofLevel(Fluid fluid, int blockLevel) {
        if (fluid == Fluid.EMPTY) return EMPTY;
        if (blockLevel == 0) return new class_3610(fluid, 8, true);
        return new class_3610(fluid, blockLevel >= 8 ? 8 : 8 - blockLevel, false);
    }

    public boolean method_15769() { return fluid == Fluid.EMPTY; }

    public boolean method_15771() { return still; }

    // isIn: whether the tag lists this fluid's id (minecraft:water / minecraft:flowing_water ...).
    public boolean method_15767(class_6862<?> tag) {
        return fluid != Fluid.EMPTY && tag.containsId(getFluidId());
    }

    /** Host-side: the fluid's registry id (flowing fluids have their own id, as in the game). */
    public class_2960 getFluidId() {
        String name = fluid.name().toLowerCase(java.util.Locale.ROOT);
        return class_2960.method_60655("minecraft", fluid == Fluid.EMPTY ? "empty" : still ? name : "flowing_" + name);
    }

    @Override
    public String toString() { return "FluidState{" + fluid + (still ? ", source" : ", level=" + level) + "}"; }
}
