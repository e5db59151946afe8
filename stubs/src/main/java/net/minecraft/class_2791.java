// Stand-in for Minecraft's Chunk (class_2791): a 16-wide column of sections.
package net.minecraft;

public abstract class class_2791 {
    protected final class_1923 pos;
    protected final class_2826[] sections;
    protected final class_5539 heightView;
    protected boolean needsSaving;

    protected class_2791(class_5539 heightView, class_1923 pos, class_6880<class_1959> biome) {
        this.heightView = heightView;
        this.pos = pos;
        this.sections = new class_2826[heightView.countVerticalSections()];
        class_2680 air = class_2246.field_10124.method_9564();
        for (int i = 0; i < sections.length; i++) sections[i] = new class_2826(air, biome);
    }

    // getPos
    public class_1923 method_12004() { return pos; }

    // getSectionArray
    public class_2826[] method_12006() { return sections; }

    // setNeedsSaving
    public void method_12008(boolean needsSaving) { this.needsSaving = needsSaving; }

    public boolean needsSaving() { return needsSaving; }

    public int sectionIndex(int y) { return (y >> 4) - (heightView.method_31607() >> 4); }

    public class_2826 sectionAt(int y) { return sections[sectionIndex(y)]; }

    public class_2680 getBlockState(class_2338 p) {
        int y = p.method_10264();
        if (heightView.isOutOfHeightLimit(y)) return class_2246.field_10124.method_9564();
        return sectionAt(y).getBlockState(p.method_10263() & 15, y & 15, p.method_10260() & 15);
    }

    // Sets the state; returns the old one, or null when nothing changed.
    public class_2680 setBlockState(class_2338 p, class_2680 state) {
        int y = p.method_10264();
        if (heightView.isOutOfHeightLimit(y)) return null;
        // Only the section changes here; the game's chunk also updates heightmaps and block
        // entities and flags itself for saving.
        class_2680 old = sectionAt(y).setBlockState(p.method_10263() & 15, y & 15, p.method_10260() & 15, state);
        return old == state ? null : old;
    }

    public class_6880<class_1959> getBiome(int x, int y, int z) {
        return sectionAt(y).getBiome((x >> 2) & 3, (y >> 2) & 3, (z >> 2) & 3);
    }
}
