// Stand-in for Minecraft's MobEntity (class_1308): goal selector, navigation, look control, initialize and interaction.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201; // goalSelector
    public final class_1355 targetSelector;
    protected final class_1408 navigation;
    protected final class_1333 lookControl;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6201 = new class_1355();
        this.targetSelector = new class_1355();
        this.navigation = new class_1408(this, world);
        this.lookControl = new class_1333(this);
        if (world != null && !world.field_9236) {
            method_5959();
        }
    }

    // initGoals: subclasses add their goals here.
    protected void method_5959() {
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.createLivingAttributes()
                .method_26868(class_5134.field_23717, 16.0);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    // initialize: called once when the mob is spawned by the game; plain mobs keep their data.
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    // interact: what a player's use on this mob does.
    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        if (!isAlive()) {
            return class_1269.field_5811;
        }
        return method_5992(player, hand);
    }

    // interactMob: plain mobs pass.
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    // Server side: goals, then navigation and look control.
    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236 && isAlive()) {
            targetSelector.tick();
            field_6201.tick();
            navigation.tick();
            lookControl.tick();
        }
    }
}
