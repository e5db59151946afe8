/*
 * Builds and animates the model for RustyScorpionEntity. getTexturedModelData registers a fixed
 * tree of named parts under a "scorpion" root: a body, a tail group, four leg nodes on each side,
 * and two clamp groups. The constructor receives the built root and fetches the group nodes by
 * those same names, so a rename must be made in both places. method_2819 rewrites field_3654 on
 * the leg nodes and the tail group, and field_3675 on the clamp groups, from its limb and
 * animation arguments. method_2828 draws the whole tree through the single scorpion root.
 */
package com.daldavex.a_forbidden_world.entity.model;

import com.daldavex.a_forbidden_world.entity.RustyScorpionEntity;

import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * The fields hold only group nodes fetched in the constructor. Leaf pieces whose names end in _r1,
 * _r2 and so on are never stored, so they move only with the group they hang under.
 */
public class RustyScorpionModel extends class_583<RustyScorpionEntity> {

    // Declaración de los componentes del modelo
    private final class_630 scorpion;
    /**
     * Fetched but never written by method_2819, so it keeps the placement given in
     * getTexturedModelData.
     */
    private final class_630 main_body;
    /**
     * method_2819 sets its field_3654 on every call, which carries every piece registered beneath
     * it, including crochet_r1 and the nested tail group.
     */
    private final class_630 tail_ensemble;
    /**
     * Parent of both side groups; the constructor needs it as the lookup path to them.
     */
    private final class_630 legs;
    /**
     * Group holding the four right-side leg nodes below.
     */
    private final class_630 right_legs;
    /**
     * Each of these nodes gets either legRotation or inverseRotation in method_2819, opposite to
     * its left-side counterpart.
     */
    private final class_630 back_right, middle_right, front_right, small_front_right;
    /**
     * Group holding the four left-side leg nodes below.
     */
    private final class_630 left_legs;
    /**
     * Each gets the phase opposite to the right-side node with the same position name.
     */
    private final class_630 back_left, middle_left, front_left, small_front_left;
    /**
     * Parent of both clamp groups; kept as the lookup path to them.
     */
    private final class_630 clamps;
    /**
     * Turned in opposite directions through field_3675 in method_2819.
     */
    private final class_630 left_clamp_ensemble, right_clamp_ensemble;

    // Constructor para inicializar el modelo y las partes
    public RustyScorpionModel(class_630 root) {
        // Every lookup walks the path that getTexturedModelData registered. For example,
        // back_right is reached as scorpion, then legs, then right_legs, then back_right. Each
        // string must match its registration exactly.
        this.scorpion = root.method_32086("scorpion");
        // Children of the scorpion root are fetched from the scorpion field just assigned, so that
        // assignment has to come first.
        this.main_body = scorpion.method_32086("main_body");

        // Colas
        this.tail_ensemble = scorpion.method_32086("tail_ensemble");

        // Piernas
        this.legs = scorpion.method_32086("legs");
        // The side groups are children of legs, not of scorpion, so they are fetched from the legs
        // field and legs must be assigned before them.
        this.right_legs = legs.method_32086("right_legs");
        // The four right leg nodes come from right_legs by name, so their order here need not
        // follow the registration order.
        this.back_right = right_legs.method_32086("back_right");
        this.middle_right = right_legs.method_32086("middle_right");
        this.front_right = right_legs.method_32086("front_right");
        this.small_front_right = right_legs.method_32086("small_front_right");

        // The left group is also a child of legs. Its legs are registered in a different order but
        // are fetched here by name.
        this.left_legs = legs.method_32086("left_legs");
        this.back_left = left_legs.method_32086("back_left");
        this.middle_left = left_legs.method_32086("middle_left");
        this.front_left = left_legs.method_32086("front_left");
        this.small_front_left = left_legs.method_32086("small_front_left");

        // Pinzas
        this.clamps = scorpion.method_32086("clamps");
        // Only the two clamp groups are stored. The bone, bone2 and clamp nodes under them are
        // not, so they follow whatever field_3675 the groups receive.
        this.left_clamp_ensemble = clamps.method_32086("left_clamp_ensemble");
        this.right_clamp_ensemble = clamps.method_32086("right_clamp_ensemble");
    }

    /**
     * Builds the whole part tree from fixed numbers only; no entity value is read. Each
     * method_32117 call registers a named child under the node it is called on and returns that
     * child. The following calls use the returned child as the parent for deeper parts.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        // modelPartData is the root of modelData. "scorpion" is registered under it and is the
        // first name the constructor looks up.
        class_5610 modelPartData = modelData.method_32111();

        // Root
        class_5610 scorpion = modelPartData.method_32117("scorpion", class_5606.method_32108(), class_5603.method_32090(-0.125F, 22.107F, 0.7578F));

        // Main body
        scorpion.method_32117("main_body", class_5606.method_32108()
                .method_32101(0, 0).method_32098(-1.5F, -0.4556F, -3.2222F, 3.0F, 1.0F, 9.0F, new class_5605(0.0F))
                .method_32101(3, 10).method_32098(-1.0F, -0.5556F, 3.2778F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(3, 10).method_32098(-1.0F, -0.5556F, 1.7778F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(3, 10).method_32098(-1.0F, -0.5556F, 0.2778F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(3, 10).method_32096().method_32098(-1.0F, -0.5556F, -1.2222F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false)
                .method_32101(3, 10).method_32098(-1.0F, -0.5556F, -2.7222F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(-1, -2).method_32098(-1.0F, -0.3556F, -2.7222F, 2.0F, 1.0F, 8.0F, new class_5605(0.0F))
                .method_32101(0, 9).method_32098(0.5F, -0.4556F, -3.7222F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                .method_32101(0, 9).method_32098(-1.5F, -0.4556F, -3.7222F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.125F, -0.6514F, -1.0356F));

        // Tail ensemble
        class_5610 tail_ensemble = scorpion.method_32117("tail_ensemble", class_5606.method_32108(), class_5603.method_32090(0.125F, -0.6346F, 3.8013F));
        // crochet_r1 hangs directly off tail_ensemble rather than off tail. Both still sit under
        // tail_ensemble, so the field_3654 swing in method_2819 moves crochet_r1 with the tail
        // pieces.
        tail_ensemble.method_32117("crochet_r1", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -4.2373F, 0.7807F, -2.5744F, 0.0F, 0.0F));

        // tail is placed with all zeros and has no cuboid of its own. It only groups the four
        // pieces below, whose second placement value runs from -0.6851 for down_r1 to -4.6774 for
        // up_r1.
        class_5610 tail = tail_ensemble.method_32117("tail", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));
        // up_r1 uses the same single-unit cuboid values as crochet_r1 and differs only in its
        // placement.
        tail.method_32117("up_r1", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -4.6774F, 1.5609F, 3.1416F, 0.0F, 0.0F));
        tail.method_32117("down_up_r1", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -4.1364F, 2.4695F, 2.4086F, 0.0F, 0.0F));
        // down_middle_r1 and down_r1 share the cuboid values (-0.5, -0.5, -1.5, 1, 1, 3). They
        // differ only in placement and in the fourth placement value, 1.3308 versus 0.48.
        tail.method_32117("down_middle_r1", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -2.5011F, 2.7032F, 1.3308F, 0.0F, 0.0F));
        tail.method_32117("down_r1", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -0.6851F, 1.2665F, 0.48F, 0.0F, 0.0F));

        // Legs
        class_5610 legs = scorpion.method_32117("legs", class_5606.method_32108(), class_5603.method_32090(-0.375F, 1.893F, 0.7422F));
        // right_legs and left_legs share the second value -2.4079. Their first values, -1.4875 and
        // 2.6066, lie on opposite signs.
        class_5610 right_legs = legs.method_32117("right_legs", class_5606.method_32108(), class_5603.method_32090(-1.4875F, -2.4079F, 0.3442F));

        // back_right and small_front_right are the right-side leg nodes created with method_32091.
        // Each adds a fifth value: 0.2182 here and -0.1745 on small_front_right.
        class_5610 back_right = right_legs.method_32117("back_right", class_5606.method_32108(), class_5603.method_32091(0.497F, 0.0F, 2.4983F, 0.0F, 0.2182F, 0.0F));
        // All right-leg pieces call method_32101(1, 1). Each leg has three pieces whose last three
        // placement values repeat across legs: (0, -1.5708, -1.0036) for joints, (0, -1.5708,
        // 0.8727) for inside pieces, and (0, -1.5708, 0.48) for outside pieces.
        back_right.method_32117("inside_leg_r1", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-0.4586F, -0.5388F, -0.1082F, 0.0F, -1.5708F, 0.8727F));
        // inside_leg_r2 carries the cuboid and rotation values that the outside_leg pieces of the
        // other right legs use.
        back_right.method_32117("inside_leg_r2", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-1.1748F, 0.5224F, -0.1082F, 0.0F, -1.5708F, 0.48F));
        // back_right's pieces use -0.1082 as the third value where the other legs use 0. Their
        // first values are the middle leg's minus about 0.488; for example, 0.6571 - 0.4882 =
        // 0.1689 for the joint.
        back_right.method_32117("joint_r1", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.1689F, 0.0164F, -0.1082F, 0.0F, -1.5708F, -1.0036F));

        // middle_right and front_right differ only in the third value, 1.1558 versus -0.8442,
        // which is 2.0 apart. Their three pieces use identical values, so the two legs have the
        // same shape in different positions.
        class_5610 middle_right = right_legs.method_32117("middle_right", class_5606.method_32108(), class_5603.method_32090(-0.1501F, 0.0F, 1.1558F));
        middle_right.method_32117("joint_r2", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.6571F, 0.0164F, 0.0F, 0.0F, -1.5708F, -1.0036F));
        middle_right.method_32117("inside_leg_r3", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0296F, -0.5388F, 0.0F, 0.0F, -1.5708F, 0.8727F));
        middle_right.method_32117("outside_leg_r1", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-0.6867F, 0.5224F, 0.0F, 0.0F, -1.5708F, 0.48F));

        // front_right reuses middle_right's piece values unchanged, so a change to one leg's
        // pieces must be copied to keep them alike.
        class_5610 front_right = right_legs.method_32117("front_right", class_5606.method_32108(), class_5603.method_32090(-0.1501F, 0.0F, -0.8442F));
        front_right.method_32117("outside_leg_r2", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-0.6867F, 0.5224F, 0.0F, 0.0F, -1.5708F, 0.48F));
        front_right.method_32117("joint_r3", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.6571F, 0.0164F, 0.0F, 0.0F, -1.5708F, -1.0036F));
        front_right.method_32117("inside_leg_r4", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0296F, -0.5388F, 0.0F, 0.0F, -1.5708F, 0.8727F));

        // small_front_right copies the front leg's piece values exactly. Its own placement adds
        // the -0.1745 fifth value.
        class_5610 small_front_right = right_legs.method_32117("small_front_right", class_5606.method_32108(), class_5603.method_32091(-0.1968F, 0.0F, -2.8098F, 0.0F, -0.1745F, 0.0F));
        small_front_right.method_32117("outside_leg_r3", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-0.6867F, 0.5224F, 0.0F, 0.0F, -1.5708F, 0.48F));
        small_front_right.method_32117("joint_r4", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.6571F, 0.0164F, 0.0F, 0.0F, -1.5708F, -1.0036F));
        small_front_right.method_32117("inside_leg_r5", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0296F, -0.5388F, 0.0F, 0.0F, -1.5708F, 0.8727F));

        // The left group sits at 2.6066 against right_legs at -1.4875. Its legs are registered as
        // middle, front, back, then small.
        class_5610 left_legs = legs.method_32117("left_legs", class_5606.method_32108(), class_5603.method_32090(2.6066F, -2.4079F, 0.3984F));

        // middle_left and front_left again sit 2.0 apart in the third value, at 1.1016 and
        // -0.8984.
        class_5610 middle_left = left_legs.method_32117("middle_left", class_5606.method_32108(), class_5603.method_32090(0.031F, 0.0F, 1.1016F));
        // Each left piece mirrors a right piece. method_32096 is called before method_32098 and
        // method_32106(false) after it, and the first and last two placement values are negated.
        // For example, joint_r2 (0.6571, …, -1.5708, -1.0036) becomes joint_r5 (-0.6571, …,
        // 1.5708, 1.0036). An edit on one side needs the matching sign-flipped edit on the other.
        middle_left.method_32117("joint_r5", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.6571F, 0.0164F, 0.0F, 0.0F, 1.5708F, 1.0036F));
        middle_left.method_32117("inside_leg_r6", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.0296F, -0.5388F, 0.0F, 0.0F, 1.5708F, -0.8727F));
        middle_left.method_32117("outside_leg_r4", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.6867F, 0.5224F, 0.0F, 0.0F, 1.5708F, -0.48F));

        // front_left's three pieces repeat middle_left's values exactly, only in a different
        // order.
        class_5610 front_left = left_legs.method_32117("front_left", class_5606.method_32108(), class_5603.method_32090(0.031F, 0.0F, -0.8984F));
        front_left.method_32117("outside_leg_r5", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.6867F, 0.5224F, 0.0F, 0.0F, 1.5708F, -0.48F));
        front_left.method_32117("joint_r6", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.6571F, 0.0164F, 0.0F, 0.0F, 1.5708F, 1.0036F));
        front_left.method_32117("inside_leg_r7", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.0296F, -0.5388F, 0.0F, 0.0F, 1.5708F, -0.8727F));

        // back_left's pieces reuse middle_left's values unchanged, with third value 0. Its own
        // placement has -0.2182 in the fifth slot.
        class_5610 back_left = left_legs.method_32117("back_left", class_5606.method_32108(), class_5603.method_32091(-0.1397F, 0.0F, 2.6607F, 0.0F, -0.2182F, 0.0F));
        back_left.method_32117("inside_leg_r8", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.0296F, -0.5388F, 0.0F, 0.0F, 1.5708F, -0.8727F));
        back_left.method_32117("outside_leg_r6", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.6867F, 0.5224F, 0.0F, 0.0F, 1.5708F, -0.48F));
        back_left.method_32117("joint_r7", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.6571F, 0.0164F, 0.0F, 0.0F, 1.5708F, 1.0036F));

        // small_front_left uses 0.1745 where small_front_right uses -0.1745. Its pieces repeat the
        // other left legs' values.
        class_5610 small_front_left = left_legs.method_32117("small_front_left", class_5606.method_32108(), class_5603.method_32091(0.0777F, 0.0F, -2.864F, 0.0F, 0.1745F, 0.0F));
        small_front_left.method_32117("outside_leg_r7", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.6867F, 0.5224F, 0.0F, 0.0F, 1.5708F, -0.48F));
        small_front_left.method_32117("joint_r8", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.6571F, 0.0164F, 0.0F, 0.0F, 1.5708F, 1.0036F));
        small_front_left.method_32117("inside_leg_r9", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.0296F, -0.5388F, 0.0F, 0.0F, 1.5708F, -0.8727F));

        // Clamps
        class_5610 clamps = scorpion.method_32117("clamps", class_5606.method_32108(), class_5603.method_32090(0.125F, -0.607F, -3.5078F));

        // Left Clamp Ensemble
        class_5610 left_clamp_ensemble = clamps.method_32117("left_clamp_ensemble", class_5606.method_32108(), class_5603.method_32090(1.5F, 0.0F, 0.0F));
        // start_left_r1 and start_right_r1 share the same cuboid values and method_32101(5, 6).
        // Their placements differ by negating the fifth and sixth values (0.6003, -0.212 versus
        // -0.6003, 0.212). Only this left one calls method_32096.
        left_clamp_ensemble.method_32117("start_left_r1", class_5606.method_32108()
                .method_32101(5, 6).method_32096()
                .method_32098(-0.5F, -0.6F, -0.42F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.0F, 0.0F, -0.25F, -0.121F, 0.6003F, -0.212F));
        // bone sits at 0.5 under left_clamp_ensemble and bone2 at -0.5 under right_clamp_ensemble.
        // Each bone-to-clamp chain therefore follows the ensemble that method_2819 turns.
        class_5610 bone = left_clamp_ensemble.method_32117("bone", class_5606.method_32108(), class_5603.method_32090(0.5F, 0.0F, -0.5F));
        // middle_left_r1 is mirrored with method_32096 and placed with fifth value 0.9599; its
        // right twin uses -0.9599.
        bone.method_32117("middle_left_r1", class_5606.method_32108()
                .method_32101(0, 1).method_32096()
                .method_32098(-0.7967F, -0.68F, -0.8F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.5F, 0.0F, -0.25F, 0.0F, 0.9599F, 0.0F));
        // left_clamp at (1.25, -0.25, -1.5) and right_clamp at (-1.25, -0.25, -1.5) differ only in
        // the sign of the first value.
        class_5610 left_clamp = bone.method_32117("left_clamp", class_5606.method_32108(), class_5603.method_32090(1.25F, -0.25F, -1.5F));
        // The three left_clamp pieces do not call method_32096, while their right_clamp twins do.
        left_clamp.method_32117("big_one_r1", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.1995F, 0.049F, -0.6124F, 0.0613F, 1.2652F, 0.0189F));
        left_clamp.method_32117("middle_r1", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-1.0F, -1.18F, 0.0F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-0.25F, 0.75F, -0.75F, 0.0196F, -0.3486F, -0.0463F));
        left_clamp.method_32117("small_one_r1", class_5606.method_32108()
                .method_32101(1, 1)
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-0.814F, 0.1003F, -1.2149F, 0.2076F, -1.4813F, -0.2464F));

        // Right Clamp Ensemble
        class_5610 right_clamp_ensemble = clamps.method_32117("right_clamp_ensemble", class_5606.method_32108(), class_5603.method_32090(-1.5F, 0.0F, 0.0F));
        right_clamp_ensemble.method_32117("start_right_r1", class_5606.method_32108()
                .method_32101(5, 6)
                .method_32098(-0.5F, -0.6F, -0.42F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, -0.25F, -0.121F, -0.6003F, 0.212F));
        class_5610 bone2 = right_clamp_ensemble.method_32117("bone2", class_5606.method_32108(), class_5603.method_32090(-0.5F, 0.0F, -0.5F));
        // The first cuboid value -1.2033 equals -(-0.7967 + 2.0), using the 2.0 given later in the
        // same call. The right copy is thus the left span reflected in the first axis.
        bone2.method_32117("middle_left_r2", class_5606.method_32108()
                .method_32101(0, 1)
                .method_32098(-1.2033F, -0.68F, -0.8F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-0.5F, 0.0F, -0.25F, 0.0F, -0.9599F, 0.0F));
        class_5610 right_clamp = bone2.method_32117("right_clamp", class_5606.method_32108(), class_5603.method_32090(-1.25F, -0.25F, -1.5F));
        // Each right_clamp piece negates the first, fifth and sixth placement values of its
        // left_clamp twin. For example, big_one_r1 (0.1995, …, 1.2652, 0.0189) becomes (-0.1995,
        // …, -1.2652, -0.0189).
        right_clamp.method_32117("big_one_r2", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-0.1995F, 0.049F, -0.6124F, 0.0613F, -1.2652F, -0.0189F));
        right_clamp.method_32117("middle_r2", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-1.0F, -1.18F, 0.0F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.25F, 0.75F, -0.75F, 0.0196F, 0.3486F, 0.0463F));
        right_clamp.method_32117("small_one_r2", class_5606.method_32108()
                .method_32101(1, 1).method_32096()
                .method_32098(-0.5F, -0.5F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(0.814F, 0.1003F, -1.2149F, 0.2076F, 1.4813F, 0.2464F));

        // Wraps modelData, which now holds every part registered above, together with the two 16
        // values passed to class_5607.method_32110.
        return class_5607.method_32110(modelData, 16, 16);
    }

    /**
     * Rewrites the pose each time it is called, using only its float arguments. Eight leg nodes
     * and tail_ensemble get field_3654, and the two clamp groups get field_3675. Nothing is kept
     * between calls, so each result depends only on that call's arguments.
     */
    @Override
    public void method_2819(RustyScorpionEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Movimiento síncrono y fluido para todas las patas
        float legSpeed = 4.0f; // Velocidad de las patas
        // legSpeed multiplies limbAngle inside the call, and legAmplitude scales the result
        // together with limbDistance.
        float legAmplitude = 0.4f; // Amplitud de la oscilación

        // Oscilación sincronizada para patas izquierdas y derechas
        float legRotation = class_3532.method_15362(limbAngle * legSpeed) * limbDistance * legAmplitude;
        // inverseRotation uses the same call with (float) Math.PI added to the argument. For
        // limbAngle 0.5, the arguments are 0.5 × 4 = 2.0 and about 5.1416. Both results are scaled
        // by limbDistance × 0.4, so limbDistance 0 sets every leg's field_3654 to 0.
        float inverseRotation = class_3532.method_15362(limbAngle * legSpeed + (float) Math.PI) * limbDistance * legAmplitude;

        // Aplicar rotaciones sincronizadas
        back_left.field_3654 = legRotation; // Alternar rotación
        // Going from back to small_front on the left, the phases alternate legRotation,
        // inverseRotation, legRotation, inverseRotation, so neighbouring legs on one side never
        // share a value.
        middle_left.field_3654 = inverseRotation;
        front_left.field_3654 = legRotation;
        small_front_left.field_3654 = inverseRotation;

        // The right side uses the reverse sequence, so each right leg has the opposite phase to
        // the left leg with the same position name.
        back_right.field_3654 = inverseRotation;
        middle_right.field_3654 = legRotation;
        front_right.field_3654 = inverseRotation;
        small_front_right.field_3654 = legRotation;

        // Movimiento de la cola
        float tailSwayFrequency = 0.15f; // Frecuencia de oscilación de la cola
        float tailSwayAmplitude = 0.15f; // Amplitud de oscilación de la cola
        // Driven by animationProgress rather than limbAngle, so the tail and clamps still move
        // when limbDistance is 0. The argument grows by 0.15 per unit of animationProgress; for
        // example, 10 units give 1.5.
        float tailMovement = class_3532.method_15362(animationProgress * tailSwayFrequency) * tailSwayAmplitude;
        // The 0.2 is added after scaling, so field_3654 moves around 0.2 rather than 0. A call
        // result of 1 gives 0.15 + 0.2 = 0.35, and -1 gives 0.05.
        tail_ensemble.field_3654 = tailMovement + 0.2F;

        // Movimiento de las pinzas
        float clampMovementFrequency = 0.2F;
        float clampMovementAmplitude = 0.1F;
        // Both clamp groups use the argument animationProgress × 0.2. For a call result r, the
        // left group gets 0.1r.
        left_clamp_ensemble.field_3675 = class_3532.method_15362(animationProgress * clampMovementFrequency) * clampMovementAmplitude;
        // The leading minus gives the right group -0.1r, so the two clamps always turn in opposite
        // directions by equal amounts.
        right_clamp_ensemble.field_3675 = -class_3532.method_15362(animationProgress * clampMovementFrequency) * clampMovementAmplitude;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
        // Draws only the scorpion root. Every other part is registered beneath it in
        // getTexturedModelData, so it is drawn by this call with the same matrices, light, overlay
        // and color.
        scorpion.method_22699(matrices, vertices, light, overlay, color);
    }
}
