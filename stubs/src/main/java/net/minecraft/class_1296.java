// Stand-in for Minecraft's PassiveEntity (class_1296): a path-aware mob with an age and createChild.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    // createChild: the offspring of this and another, or null when it cannot breed.
    public abstract class_1296 method_5613(class_3218 world, class_1296 other);

    @Override
    public void method_5773() {
        super.method_5773();
        if (breedingAge < 0) {
            breedingAge++;
        } else if (breedingAge > 0) {
            breedingAge--;
        }
    }
}
