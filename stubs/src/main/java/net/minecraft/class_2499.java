// Stand-in for Minecraft's NbtList (class_2499): a list of tags.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();

    @Override
    public class_2520 get(int i) { return items.get(i); }

    @Override
    public int size() { return items.size(); }

    @Override
    public class_2520 set(int i, class_2520 e) { return items.set(i, e); }

    @Override
    public void add(int i, class_2520 e) { items.add(i, e); }

    @Override
    public class_2520 remove(int i) { return items.remove(i); }

    /** Element type of the list (END when empty). */
    public byte getHeldType() { return items.isEmpty() ? END_TYPE : items.get(0).getType(); }

    /** The compound at i, or an empty compound when there is none. */
    public class_2487 method_10602(int i) {
        return i >= 0 && i < items.size() && items.get(i) instanceof class_2487 c ? c : new class_2487();
    }

    /** The string at i, or "" when there is none. */
    public String method_10608(int i) {
        return i >= 0 && i < items.size() && items.get(i) instanceof class_2519 s ? s.asString() : "";
    }

    @Override
    public byte getType() { return LIST_TYPE; }

    @Override
    public class_2499 copy() {
        class_2499 l = new class_2499();
        for (class_2520 e : items) l.add(e.copy());
        return l;
    }
}
