// Stand-in for Minecraft's BrewingRecipeRegistry (class_1845): potion recipes (input potion + ingredient -> output).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1845 {
    public record Recipe(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
    }

    private final List<Recipe> potionRecipes;

    private class_1845(List<Recipe> potionRecipes) {
        this.potionRecipes = List.copyOf(potionRecipes);
    }

    public List<Recipe> getPotionRecipes() {
        return potionRecipes;
    }

    // Output potion for this input and ingredient, or null when no recipe fits.
    public class_6880<class_1842> brew(class_6880<class_1842> input, class_1792 ingredient) {
        for (Recipe r : potionRecipes) {
            if (r.ingredient() == ingredient && (r.input() == input || r.input().comp_349() == input.comp_349())) {
                return r.output();
            }
        }
        return null;
    }

    // Brews a bottle stack: same bottle item, new potion contents; the input is returned unchanged when no recipe fits.
    public class_1799 craft(class_1799 ingredient, class_1799 input) {
        class_1844 contents = input.method_57824(class_9334.field_49651);
        if (contents == null || contents.potion().isEmpty()) {
            return input;
        }
        class_6880<class_1842> out = brew(contents.potion().get(), ingredient.method_7909());
        if (out == null) {
            return input;
        }
        class_1799 result = input.method_46651(input.getCount());
        result.method_57379(class_9334.field_49651, new class_1844(out));
        return result;
    }

    public static class class_9665 {
        private final List<Recipe> potionRecipes = new ArrayList<>();

        public void method_59705(class_6880<class_1842> input, class_1792 ingredient, class_6880<class_1842> output) {
            potionRecipes.add(new Recipe(input, ingredient, output));
        }

        public class_1845 build() {
            return new class_1845(potionRecipes);
        }
    }
}
