// Stand-in for Minecraft's PotionContentsComponent (class_1844): the potion a bottle holds.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public final class class_1844 {
    private final Optional<class_6880<class_1842>> potion;

    public class_1844(class_6880<class_1842> potion) {
        this(Optional.of(potion));
    }

    public class_1844(Optional<class_6880<class_1842>> potion) {
        this.potion = potion;
    }

    public Optional<class_6880<class_1842>> potion() {
        return potion;
    }

    // Same potion: the same entry, or entries holding the same potion.
    public boolean method_57401(class_6880<class_1842> entry) {
        return potion.isPresent() && (potion.get() == entry || potion.get().comp_349() == entry.comp_349());
    }

    public List<class_1293> getEffects() {
        return potion.map(p -> p.comp_349().getEffects()).orElse(List.of());
    }

    /**
     * The game's record equality also compares custom color and effects; here only the held potion
     * counts.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_1844 other && (potion.isEmpty() ? other.potion.isEmpty()
                : other.potion.isPresent() && method_57401(other.potion.get()));
    }

    @Override
    public int hashCode() {
        return potion.map(p -> System.identityHashCode(p.comp_349())).orElse(0);
    }
}
