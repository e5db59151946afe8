// Stand-in for Fabric API's BlockRenderLayerMap: records the render layer chosen for each block.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_2248;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blockLayers = new LinkedHashMap<>();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 layer) {
        if (block == null) throw new IllegalArgumentException("block is null");
        if (layer == null) throw new IllegalArgumentException("layer is null");
        blockLayers.put(block, layer);
    }

    // The layer set for a block, or null if none was set (the block stays solid).
    public class_1921 getLayer(class_2248 block) {
        return blockLayers.get(block);
    }
}
