// Stand-in for Blaze3D's RenderSystem: keeps the blend and shader-colour state and records each call.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

public final class RenderSystem {
    public static final List<String> calls = new ArrayList<>();
    private static boolean blend;
    private static final float[] shaderColor = {1.0f, 1.0f, 1.0f, 1.0f};

    private RenderSystem() {
    }

    public static void enableBlend() {
        blend = true;
        calls.add("enableBlend");
    }

    public static void disableBlend() {
        blend = false;
        calls.add("disableBlend");
    }

    /**
     * Only records the call here; Blaze3D's defaultBlendFunc sets the standard alpha blend
     * function.
     */
    public static void defaultBlendFunc() {
        calls.add("defaultBlendFunc");
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
        calls.add("setShaderColor(" + red + ", " + green + ", " + blue + ", " + alpha + ")");
    }

    // A copy of the current colour, RGBA.
    public static float[] getShaderColor() {
        return shaderColor.clone();
    }

    public static boolean isBlendEnabled() {
        return blend;
    }
}
