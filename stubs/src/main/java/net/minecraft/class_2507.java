// Stand-in for Minecraft's NbtIo (class_2507): gzip binary NBT, read and written by adventure-nbt.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.kyori.adventure.nbt.*;

public final class class_2507 {
    private class_2507() {}

    public static class_2487 method_10629(InputStream stream, class_2505 tracker) throws IOException {
        BinaryTagIO.Reader reader = tracker.getMaxBytes() == Long.MAX_VALUE ? BinaryTagIO.unlimitedReader() : BinaryTagIO.reader(tracker.getMaxBytes());
        return (class_2487) fromTag(reader.read(stream, BinaryTagIO.Compression.GZIP));
    }

    public static class_2487 readCompressed(Path path, class_2505 tracker) throws IOException {
        try (InputStream in = Files.newInputStream(path)) {
            return method_10629(in, tracker);
        }
    }

    public static void writeCompressed(class_2487 nbt, Path path) throws IOException {
        if (path.getParent() != null) Files.createDirectories(path.getParent());
        try (OutputStream out = Files.newOutputStream(path)) {
            BinaryTagIO.writer().write((CompoundBinaryTag) toTag(nbt), out, BinaryTagIO.Compression.GZIP);
        }
    }

    private static class_2520 fromTag(BinaryTag tag) {
        byte type = (byte) tag.type().id();
        if (tag instanceof ByteBinaryTag t) return new class_2520.Num(type, t.value());
        if (tag instanceof ShortBinaryTag t) return new class_2520.Num(type, t.value());
        if (tag instanceof IntBinaryTag t) return new class_2520.Num(type, t.value());
        if (tag instanceof LongBinaryTag t) return new class_2520.Num(type, t.value());
        if (tag instanceof FloatBinaryTag t) return new class_2520.Num(type, t.value());
        if (tag instanceof DoubleBinaryTag t) return new class_2520.Num(type, t.value());
        if (tag instanceof StringBinaryTag t) return class_2519.method_23256(t.value());
        if (tag instanceof ByteArrayBinaryTag t) return new class_2520.Arr(type, t.value());
        if (tag instanceof IntArrayBinaryTag t) return new class_2520.Arr(type, t.value());
        if (tag instanceof LongArrayBinaryTag t) return new class_2520.Arr(type, t.value());
        if (tag instanceof ListBinaryTag t) {
            class_2499 list = new class_2499();
            for (BinaryTag e : t) list.add(fromTag(e));
            return list;
        }
        class_2487 compound = new class_2487();
        ((CompoundBinaryTag) tag).forEach(e -> compound.method_10566(e.getKey(), fromTag(e.getValue())));
        return compound;
    }

    private static BinaryTag toTag(class_2520 element) {
        if (element instanceof class_2520.Num n) {
            return switch (n.getType()) {
                case class_2520.BYTE_TYPE -> ByteBinaryTag.byteBinaryTag(n.value().byteValue());
                case class_2520.SHORT_TYPE -> ShortBinaryTag.shortBinaryTag(n.value().shortValue());
                case class_2520.INT_TYPE -> IntBinaryTag.intBinaryTag(n.value().intValue());
                case class_2520.LONG_TYPE -> LongBinaryTag.longBinaryTag(n.value().longValue());
                case class_2520.FLOAT_TYPE -> FloatBinaryTag.floatBinaryTag(n.value().floatValue());
                default -> DoubleBinaryTag.doubleBinaryTag(n.value().doubleValue());
            };
        }
        if (element instanceof class_2519 s) return StringBinaryTag.stringBinaryTag(s.asString());
        if (element instanceof class_2520.Arr a) {
            if (a.value() instanceof byte[] b) return ByteArrayBinaryTag.byteArrayBinaryTag(b);
            if (a.value() instanceof int[] i) return IntArrayBinaryTag.intArrayBinaryTag(i);
            return LongArrayBinaryTag.longArrayBinaryTag((long[]) a.value());
        }
        if (element instanceof class_2499 list) {
            ListBinaryTag.Builder<BinaryTag> out = ListBinaryTag.builder();
            for (class_2520 e : list) out.add(toTag(e));
            return out.build();
        }
        CompoundBinaryTag.Builder out = CompoundBinaryTag.builder();
        class_2487 compound = (class_2487) element;
        for (String key : compound.getKeys()) out.put(key, toTag(compound.get(key)));
        return out.build();
    }
}
