// Stand-in for Minecraft's NbtCompound (class_2487): named tags; missing or mistyped keys read as 0/""/false.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /**
     * Keys iterate in insertion order here, so getKeys, copy and toString follow that order. The
     * game's compound keeps a plain hash map, which has no set order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }
    public class_2520 get(String key) { return entries.get(key); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public Set<String> getKeys() { return entries.keySet(); }

    public void putByte(String key, byte v) { entries.put(key, new Num(BYTE_TYPE, v)); }
    public void method_10569(String key, int v) { entries.put(key, new Num(INT_TYPE, v)); }
    public void method_10548(String key, float v) { entries.put(key, new Num(FLOAT_TYPE, v)); }
    public void method_10556(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
    public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); }
    public void putIntArray(String key, int[] v) { entries.put(key, new Arr(INT_ARRAY_TYPE, v.clone())); }

    /** A UUID is stored as an int array of 4. */
    public void method_25927(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        putIntArray(key, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    private Number num(String key) { return entries.get(key) instanceof Num n ? n.value() : 0; }

    public byte getByte(String key) { return num(key).byteValue(); }
    public int method_10550(String key) { return num(key).intValue(); }
    public float method_10583(String key) { return num(key).floatValue(); }
    public boolean method_10577(String key) { return getByte(key) != 0; }
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.asString() : ""; }

    public int[] getIntArray(String key) {
        return entries.get(key) instanceof Arr a && a.value() instanceof int[] i ? i.clone() : new int[0];
    }

    /** Throws when the key holds no 4-int UUID, as a missing UUID cannot be read. */
    public UUID method_25926(String key) {
        int[] a = getIntArray(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public class_2487 getCompound(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    /** The list under key if its elements have the given type (or it is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.getHeldType() == type)) return l;
        return new class_2499();
    }

    @Override
    public byte getType() { return COMPOUND_TYPE; }

    @Override
    public class_2487 copy() {
        class_2487 c = new class_2487();
        entries.forEach((k, v) -> c.entries.put(k, v.copy()));
        return c;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    /**
     * This prints the map form, e.g. {a=1, b="x"}, not the game's SNBT, which uses colons and type
     * suffixes such as 1b for a byte.
     */
    @Override
    public String toString() { return entries.toString(); }
}
