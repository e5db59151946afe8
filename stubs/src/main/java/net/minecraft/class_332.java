// Stand-in for Minecraft's DrawContext (class_332): records the HUD draws it receives.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    // One textured rectangle with the shader colour (RGBA) and blend state in force when it was drawn.
    public record TextureDraw(class_2960 texture, int x, int y, float u, float v, int width, int height,
                              int textureWidth, int textureHeight, float[] shaderColor, boolean blend) {
    }

    public final List<TextureDraw> draws = new ArrayList<>();

    public class_332(class_310 client) {
    }

    // drawTexture
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        draws.add(new TextureDraw(texture, x, y, u, v, width, height, textureWidth, textureHeight,
                RenderSystem.getShaderColor(), RenderSystem.isBlendEnabled()));
    }
}
