// Stand-in for Minecraft's ChunkDataS2CPacket (class_2672): a chunk snapshot sent to a player.
package net.minecraft;

import java.util.BitSet;

public class class_2672 implements class_2596<class_2602> {
    public final class_1923 chunkPos;

    public class_2672(class_2818 chunk, class_3568 lightingProvider, BitSet skyBits, BitSet blockBits) {
        this.chunkPos = chunk.method_12004();
    }
}
