// Stand-in for Minecraft's NbtIo (class_2507): gzip-compressed binary NBT read and write.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507 {
    private class_2507() {}

    public static class_2487 method_10629(InputStream stream, class_2505 tracker) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new Limited(new GZIPInputStream(stream), tracker.getMaxBytes())));
        return readCompound(in);
    }

    public static class_2487 readCompressed(Path path, class_2505 tracker) throws IOException {
        try (InputStream in = Files.newInputStream(path)) {
            return method_10629(in, tracker);
        }
    }

    public static void writeCompressed(class_2487 nbt, OutputStream stream) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
        writeCompound(nbt, out);
        out.close();
    }

    public static void writeCompressed(class_2487 nbt, Path path) throws IOException {
        if (path.getParent() != null) Files.createDirectories(path.getParent());
        try (OutputStream out = Files.newOutputStream(path)) {
            writeCompressed(nbt, out);
        }
    }

    /** Uncompressed root compound (type byte, empty name, payload). */
    public static class_2487 readCompound(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type != class_2520.COMPOUND_TYPE) throw new IOException("Root tag must be a compound, got type " + type);
        in.readUTF();
        return (class_2487) readPayload(type, in, 0);
    }

    public static void writeCompound(class_2487 nbt, DataOutput out) throws IOException {
        out.writeByte(class_2520.COMPOUND_TYPE);
        out.writeUTF("");
        writePayload(nbt, out);
    }

    private static class_2520 readPayload(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT nested too deeply");
        switch (type) {
            case class_2520.BYTE_TYPE: return new class_2520.Num(type, in.readByte());
            case class_2520.SHORT_TYPE: return new class_2520.Num(type, in.readShort());
            case class_2520.INT_TYPE: return new class_2520.Num(type, in.readInt());
            case class_2520.LONG_TYPE: return new class_2520.Num(type, in.readLong());
            case class_2520.FLOAT_TYPE: return new class_2520.Num(type, in.readFloat());
            case class_2520.DOUBLE_TYPE: return new class_2520.Num(type, in.readDouble());
            case class_2520.STRING_TYPE: return class_2519.method_23256(in.readUTF());
            case class_2520.BYTE_ARRAY_TYPE: {
                byte[] a = new byte[in.readInt()];
                in.readFully(a);
                return new class_2520.Arr(type, a);
            }
            case class_2520.INT_ARRAY_TYPE: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new class_2520.Arr(type, a);
            }
            case class_2520.LONG_ARRAY_TYPE: {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return new class_2520.Arr(type, a);
            }
            case class_2520.LIST_TYPE: {
                byte elem = in.readByte();
                int n = in.readInt();
                class_2499 list = new class_2499();
                for (int i = 0; i < n; i++) list.add(readPayload(elem, in, depth + 1));
                return list;
            }
            case class_2520.COMPOUND_TYPE: {
                class_2487 c = new class_2487();
                byte t;
                while ((t = in.readByte()) != class_2520.END_TYPE) {
                    String name = in.readUTF();
                    c.method_10566(name, readPayload(t, in, depth + 1));
                }
                return c;
            }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }

    private static void writePayload(class_2520 tag, DataOutput out) throws IOException {
        if (tag instanceof class_2520.Num n) {
            switch (n.getType()) {
                case class_2520.BYTE_TYPE -> out.writeByte(n.value().byteValue());
                case class_2520.SHORT_TYPE -> out.writeShort(n.value().shortValue());
                case class_2520.INT_TYPE -> out.writeInt(n.value().intValue());
                case class_2520.LONG_TYPE -> out.writeLong(n.value().longValue());
                case class_2520.FLOAT_TYPE -> out.writeFloat(n.value().floatValue());
                default -> out.writeDouble(n.value().doubleValue());
            }
        } else if (tag instanceof class_2519 s) {
            out.writeUTF(s.asString());
        } else if (tag instanceof class_2520.Arr a) {
            if (a.value() instanceof byte[] b) {
                out.writeInt(b.length);
                out.write(b);
            } else if (a.value() instanceof int[] ia) {
                out.writeInt(ia.length);
                for (int v : ia) out.writeInt(v);
            } else {
                long[] la = (long[]) a.value();
                out.writeInt(la.length);
                for (long v : la) out.writeLong(v);
            }
        } else if (tag instanceof class_2499 l) {
            out.writeByte(l.getHeldType());
            out.writeInt(l.size());
            for (class_2520 e : l) writePayload(e, out);
        } else if (tag instanceof class_2487 c) {
            for (String k : c.getKeys()) {
                class_2520 v = c.get(k);
                out.writeByte(v.getType());
                out.writeUTF(k);
                writePayload(v, out);
            }
            out.writeByte(class_2520.END_TYPE);
        } else {
            throw new IOException("Cannot write NBT element " + tag);
        }
    }

    /** Refuses to read past the size tracker's budget. */
    private static final class Limited extends FilterInputStream {
        private long left;

        Limited(InputStream in, long max) {
            super(in);
            this.left = max;
        }

        private void take(long n) throws IOException {
            left -= n;
            if (left < 0) throw new IOException("NBT is larger than the size tracker allows");
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            if (b >= 0) take(1);
            return b;
        }

        @Override
        public int read(byte[] buf, int off, int len) throws IOException {
            int n = super.read(buf, off, len);
            if (n > 0) take(n);
            return n;
        }
    }
}
