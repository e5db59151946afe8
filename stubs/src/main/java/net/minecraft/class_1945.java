// Stand-in for Minecraft's ModifiableWorld (class_1945): block writes and entity spawning.
package net.minecraft;

public interface class_1945 {
    // setBlockState(pos, state, flags)
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    // removeBlock(pos, move)
    boolean method_8650(class_2338 pos, boolean move);

    // breakBlock(pos, drop)
    boolean method_22352(class_2338 pos, boolean drop);

    // spawnEntity
    boolean method_8649(class_1297 entity);
}
