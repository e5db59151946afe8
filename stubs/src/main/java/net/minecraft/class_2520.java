// Stand-in for Minecraft's NbtElement (class_2520): one NBT tag; numbers and arrays are the nested Num/Arr.
package net.minecraft;

public interface class_2520 {
    byte END_TYPE = 0, BYTE_TYPE = 1, SHORT_TYPE = 2, INT_TYPE = 3, LONG_TYPE = 4, FLOAT_TYPE = 5, DOUBLE_TYPE = 6,
            STRING_TYPE = 8, LIST_TYPE = 9, COMPOUND_TYPE = 10, INT_ARRAY_TYPE = 11;

    byte getType();

    class_2520 copy();

    /** A numeric tag (byte, short, int, long, float or double). */
    record Num(byte getType, Number value) implements class_2520 {
        @Override
        public class_2520 copy() { return this; }

        @Override
        public String toString() { return String.valueOf(value); }
    }

    /** An array tag: value is a byte[], int[] or long[]. */
    record Arr(byte getType, Object value) implements class_2520 {
        @Override
        public class_2520 copy() {
            Object v = value instanceof byte[] b ? b.clone() : value instanceof int[] i ? i.clone() : ((long[]) value).clone();
            return new Arr(getType, v);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Arr a && a.getType == getType && java.util.Objects.deepEquals(a.value, value);
        }

        @Override
        public int hashCode() { return java.util.Arrays.deepHashCode(new Object[] {value}); }

        @Override
        public String toString() {
            return value instanceof byte[] b ? java.util.Arrays.toString(b) : value instanceof int[] i ? java.util.Arrays.toString(i)
                    : java.util.Arrays.toString((long[]) value);
        }
    }
}
