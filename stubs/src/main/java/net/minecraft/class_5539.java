// Stand-in for Minecraft's HeightLimitView (class_5539): a world's bottom and top Y.
package net.minecraft;

public interface class_5539 {
    // getBottomY: lowest block Y (inclusive)
    int method_31607();

    // getTopY: one above the highest block Y (exclusive)
    int method_31600();

    // sectionIndexToCoord: section index (0 = bottom section) -> section Y coordinate
    default int method_31604(int index) {
        return (method_31607() >> 4) + index;
    }

    // host: number of 16-high sections
    default int countVerticalSections() {
        return ((method_31600() - 1) >> 4) - (method_31607() >> 4) + 1;
    }

    default boolean isOutOfHeightLimit(int y) {
        return y < method_31607() || y >= method_31600();
    }
}
