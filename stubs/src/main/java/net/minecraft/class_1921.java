// Stand-in for Minecraft's RenderLayer (class_1921): a named layer, optionally bound to a texture.
package net.minecraft;

import java.util.Objects;

public class class_1921 {
    private static final class_1921 CUTOUT = new class_1921("cutout", null, false);
    private static final class_1921 CUTOUT_MIPPED = new class_1921("cutout_mipped", null, false);
    private static final class_1921 TRANSLUCENT = new class_1921("translucent", null, true);

    public final String name;
    public final class_2960 texture; // null for block layers
    public final boolean translucent;

    public class_1921(String name, class_2960 texture, boolean translucent) {
        this.name = name;
        this.texture = texture;
        this.translucent = translucent;
    }

    // getCutout
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    // getCutoutMipped
    public static class_1921 method_23579() {
        return CUTOUT_MIPPED;
    }

    // getTranslucent
    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    // getBeaconBeam
    public static class_1921 method_23592(class_2960 texture, boolean translucent) {
        // Each call builds a new layer where the game returns one cached layer per texture and
        // flag; equals below compares name, texture and flag instead of identity.
        return new class_1921("beacon_beam", texture, translucent);
    }

    // getEntityTranslucentCull
    public static class_1921 method_23689(class_2960 texture) {
        return new class_1921("entity_translucent_cull", texture, true);
    }

    public static class_1921 getEntityCutoutNoCull(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture, false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 other && name.equals(other.name)
                && Objects.equals(texture, other.texture) && translucent == other.translucent;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, texture, translucent);
    }

    @Override
    public String toString() {
        return "RenderLayer[" + name + (texture != null ? ", " + texture : "") + (translucent ? ", translucent" : "") + "]";
    }
}
