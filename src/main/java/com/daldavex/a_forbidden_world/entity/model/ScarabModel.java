/*
 * Builds and draws a small beetle-shaped model as a tree of named parts. getTexturedModelData
 * describes each part's boxes, texture offsets and pivot. The constructor takes the baked root of
 * that tree and looks parts up by the same names, and method_2828 draws everything through
 * MainBody. The names and parent chain used in the constructor must match the tree built below, so
 * renaming or moving a part means changing both places.
 */
package com.daldavex.a_forbidden_world.entity.model;

import com.daldavex.a_forbidden_world.entity.ScarabEntity;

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

public class ScarabModel extends class_583<ScarabEntity> {
    /**
     * Each handle is filled in the constructor by following the parent path the part has in
     * getTexturedModelData; for example, LeftAntenna is reached through MainBody, Head and
     * Antenna.
     */
    private final class_630 MainBody;
    private final class_630 Head;
    private final class_630 Antenna;
    private final class_630 LeftAntenna;
    private final class_630 RightAntenna;
    private final class_630 UpperBody;
    private final class_630 Elytras;
    private final class_630 Wings;
    private final class_630 LeftWing;
    private final class_630 RightWing;
    private final class_630 Legs;

    public ScarabModel(class_630 root) {
        // Lookups run from parent to child, so MainBody must be fetched first and Head before
        // Antenna; a part asked of the wrong parent, or by a name not used below, is not found
        // there.
        this.MainBody = root.method_32086("MainBody");
        this.Head = this.MainBody.method_32086("Head");
        this.Antenna = this.Head.method_32086("Antenna");
        this.LeftAntenna = this.Antenna.method_32086("LeftAntenna");
        this.RightAntenna = this.Antenna.method_32086("RightAntenna");
        this.UpperBody = this.MainBody.method_32086("UpperBody");
        this.Elytras = this.UpperBody.method_32086("Elytras");
        this.Wings = this.UpperBody.method_32086("Wings");
        this.LeftWing = this.Wings.method_32086("LeftWing");
        this.RightWing = this.Wings.method_32086("RightWing");
        this.Legs = this.MainBody.method_32086("Legs");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // The 3.1416 yaw is half a turn in radians about the vertical axis, and every child
        // inherits it, so the z offsets below, such as the head box at z 2.5 to 4.5, are given in
        // the turned frame.
        class_5610 MainBody = modelPartData.method_32117("MainBody",
                class_5606.method_32108().
                        method_32101(6, 10).
                        method_32098(-2.5F, -0.4167F, -3.1667F, 5.0F, 1.0F, 5.0F, new class_5605(0.0F)),
                class_5603.method_32091(0.0F, 22.9167F, 1.4167F, 0.0F, 3.1416F, 0.0F));

        class_5610 Head = MainBody.method_32117("Head",
                class_5606.method_32108().
                        method_32101(11, 6).
                        method_32098(-1.5F, 0.25F, 2.5F, 3.0F, 1.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -0.6667F, -0.6667F));

        // Antenna, UpperBody and Wings hold no boxes of their own; they only give their children a
        // shared pivot, so moving one moves its whole group.
        class_5610 Antenna = Head.method_32117("Antenna",
                class_5606.method_32108(),
                class_5603.method_32090(0.0F, 0.75F, 4.0F));

        // The antennas mirror each other: box x ranges and pivot x change sign (left 0..1 then
        // 1..2, right -1..0 then -2..-1), while both reuse offsets 20,2, 24,5 and 25,2 and so
        // share one texture area.
        Antenna.method_32117("LeftAntenna",
                class_5606.method_32108().
                        method_32101(20, 2).
                        method_32098(0.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).
                        method_32101(24, 5).
                        method_32098(1.0F, -1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F)).
                        method_32101(25, 2).
                        method_32098(0.0F, -1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.5F, 0.0F, 0.0F));

        Antenna.method_32117("RightAntenna",
                class_5606.method_32108().
                        method_32101(20, 2).
                        method_32098(-1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).
                        method_32101(24, 5).
                        method_32098(-2.0F, -1.0F, 1.0F, 1.0F, 1.0F, 2.0F, new class_5605(0.0F)).
                        method_32101(25, 2).
                        method_32098(-1.0F, -1.0F, 3.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32090(-0.5F, 0.0F, 0.0F));

        class_5610 UpperBody = MainBody.method_32117("UpperBody",
                class_5606.method_32108(),
                class_5603.method_32090(0.0F, 0.5833F, 3.3333F));

        UpperBody.method_32117("Elytras",
                class_5606.method_32108().
                        method_32101(0, 16).
                        method_32098(-3.0F, 0.0F, -3.0F, 3.0F, 1.0F, 6.0F, new class_5605(0.0F)).
                        method_32101(0, 23).
                        method_32098(0.0F, 0.0F, -3.0F, 3.0F, 1.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -1.5F, -4.0F));

        class_5610 Wings = UpperBody.method_32117("Wings",
                class_5606.method_32108(),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // The wing main boxes span -0.5..1.5 and -1.5..0.5, which with the pivots of +0.5 and -0.5
        // puts them at 0..2 and -2..0 in the Wings frame; both share the tip box at z -5..-4 and
        // texture 18,26.
        Wings.method_32117("LeftWing",
                class_5606.method_32108().
                        method_32101(14, 23).method_32098(-0.5F, -1.05F, -4.0F, 2.0F, 1.0F, 4.0F, new class_5605(0.0F)).
                        method_32101(18, 26).method_32098(-0.5F, -1.05F, -5.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.5F, -1.0F, -1.5F));

        Wings.method_32117("RightWing",
                class_5606.method_32108().
                        method_32101(18, 23).method_32098(-1.5F, -1.05F, -4.0F, 2.0F, 1.0F, 4.0F, new class_5605(0.0F)).
                        method_32101(18, 26).method_32098(-0.5F, -1.05F, -5.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32090(-0.5F, -1.0F, -1.5F));

        // The straight leg boxes sit at x -3..-2 and 2..3; each positive-side box has the
        // no-argument call before it and method_32106(false) after it, which switches the setting
        // back off so it does not carry into the next box.
        class_5610 Legs = MainBody.method_32117("Legs",
                class_5606.method_32108()
                        .method_32101(14, 18).method_32098(-3.0F, 0.0833F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                        .method_32101(14, 18).method_32098(-3.0F, 0.0833F, -2.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                        .method_32101(14, 18).method_32096().method_32098(2.0F, 0.0833F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                        .method_32106(false).method_32101(14, 18).method_32096().method_32098(2.0F, 0.0833F, -2.0F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F))
                        .method_32106(false),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Each angled leg piece is centred in x and z on its own pivot and turned by 0.3054
        // radians, about 17.5 degrees, with the sign flipped front to back and side to side so
        // diagonal corners splay alike; these _r1 parts have no field and are drawn only as
        // children of Legs.
        Legs.method_32117("RightBack_r1",
                class_5606.method_32108()
                        .method_32101(14, 18).method_32096().method_32098(-0.5F, -0.4167F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).
                        method_32106(false),
                class_5603.method_32091(2.25F, 0.5F, -2.75F, 0.0F, 0.3054F, 0.0F));

        Legs.method_32117("RightFront_r1",
                class_5606.method_32108()
                        .method_32101(14, 18).method_32096().method_32098(-0.5F, -0.4167F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)).
                        method_32106(false),
                class_5603.method_32091(2.25F, 0.5F, 1.5F, 0.0F, -0.3054F, 0.0F));

        Legs.method_32117("LeftBack_r1",
                class_5606.method_32108()
                        .method_32101(14, 18).method_32098(-0.5F, -0.4167F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32091(-2.25F, 0.5F, -2.75F, 0.0F, -0.3054F, 0.0F));

        Legs.method_32117("LeftFront_r1",
                class_5606.method_32108()
                        .method_32101(14, 18).method_32098(-0.5F, -0.4167F, -0.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)),
                class_5603.method_32091(-2.25F, 0.5F, 1.5F, 0.0F, 0.3054F, 0.0F));

        // The two 32s are the texture sheet size that all the offsets above are laid out on.
        return class_5607.method_32110(modelData, 32, 32);
    }

    @Override
    public void method_2819(ScarabEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * Head, UpperBody and Legs all sit under MainBody, so this one call reaches every part; a part
     * added straight under the root would not be drawn.
     */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, int color) {
        // Only render the main body, which will include all children
        this.MainBody.method_22699(matrices, vertexConsumer, light, overlay, color);
    }
}
