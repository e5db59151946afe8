// Stand-in for Minecraft's Model (class_3879): something that renders into a vertex consumer.
package net.minecraft;

import java.util.function.Function;

public abstract class class_3879 {
    protected final Function<class_2960, class_1921> layerFactory;

    public class_3879(Function<class_2960, class_1921> layerFactory) {
        this.layerFactory = layerFactory;
    }

    public final class_1921 getLayer(class_2960 texture) {
        return layerFactory.apply(texture);
    }

    // render; color is ARGB
    public abstract void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color);
}
