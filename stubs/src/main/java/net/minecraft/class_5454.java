// Stand-in for Minecraft's TeleportTarget (class_5454): where a portal sends an entity.
package net.minecraft;

// Components: world, pos, velocity, yaw, pitch, post-transition action.
public record class_5454(class_3218 comp_2820, class_243 comp_2821, class_243 comp_2822, float comp_2823, float comp_2824,
        class_5454.class_9823 comp_2829) {
    // NO_OP: nothing to do after the move
    public static final class_9823 field_52245 = entity -> {};

    // PostDimensionTransition
    @FunctionalInterface
    public interface class_9823 {
        void onTransition(class_1297 entity);
    }
}
