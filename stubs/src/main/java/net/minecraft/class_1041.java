// Stand-in for Minecraft's Window (class_1041): a framebuffer size and a GUI scale.
package net.minecraft;

/**
 * Sizes and scale are fixed at construction, unlike Minecraft's Window, which can change them, for
 * example through setScaleFactor.
 */
public class class_1041 {
    private int framebufferWidth;
    private int framebufferHeight;
    private double scaleFactor;

    public class_1041(int framebufferWidth, int framebufferHeight, double scaleFactor) {
        this.framebufferWidth = framebufferWidth;
        this.framebufferHeight = framebufferHeight;
        this.scaleFactor = scaleFactor;
    }

    // getScaledWidth
    public int method_4486() {
        int w = (int) (framebufferWidth / scaleFactor);
        return framebufferWidth / scaleFactor > w ? w + 1 : w;
    }

    // getScaledHeight
    public int method_4502() {
        int h = (int) (framebufferHeight / scaleFactor);
        return framebufferHeight / scaleFactor > h ? h + 1 : h;
    }
}
