// Stand-in for Minecraft's FoodComponent (class_4174): nutrition, saturation, always-edible, eat time.
package net.minecraft;

/**
 * The alwaysEdible argument is dropped, unlike Minecraft's FoodComponent, which keeps it as
 * canAlwaysEat.
 */
public final class class_4174 {
    private final int nutrition;
    private final float saturation;
    private final float eatSeconds;

    public class_4174(int nutrition, float saturation, boolean alwaysEdible, float eatSeconds) {
        this.nutrition = nutrition;
        this.saturation = saturation;
        this.eatSeconds = eatSeconds;
    }

    public int getEatTicks() {
        return (int) (eatSeconds * 20.0F);
    }

    // Eating feeds a player and takes one from the stack unless the eater is a creative player.
    public class_1799 eat(class_1937 world, class_1309 user, class_1799 stack) {
        if (!world.field_9236 && user instanceof class_1657 p) {
            p.foodLevel = Math.min(20, p.foodLevel + nutrition);
            p.saturationLevel = Math.min(p.saturationLevel + saturation, p.foodLevel);
        }
        if (!world.field_9236 && !(user instanceof class_1657 p && p.method_7337())) {
            stack.method_7934(1);
        }
        return stack;
    }

    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;
        private boolean alwaysEdible;
        private float eatSeconds = 1.6F;

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        public class_4175 method_19240() {
            this.alwaysEdible = true;
            return this;
        }

        // Saturation = nutrition * modifier * 2, as in the game.
        public class_4174 method_19242() {
            return new class_4174(nutrition, nutrition * saturationModifier * 2.0F, alwaysEdible, eatSeconds);
        }
    }
}
