// Stand-in for Minecraft's BlockSetType (class_8177): a named set of doors/trapdoors and whether hands open them.
package net.minecraft;

public class class_8177 {
    public static final class_8177 field_42819 = new class_8177("iron", false); // IRON
    public static final class_8177 OAK = new class_8177("oak", true);

    private final String name;
    private final boolean canOpenByHand;

    public class_8177(String name) { this(name, true); }

    public class_8177(String name, boolean canOpenByHand) {
        this.name = name;
        this.canOpenByHand = canOpenByHand;
    }

    public boolean canOpenByHand() { return canOpenByHand; }

    @Override
    public String toString() { return "BlockSetType[" + name + "]"; }
}
