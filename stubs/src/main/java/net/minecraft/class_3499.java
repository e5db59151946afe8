// Stand-in for Minecraft's StructureTemplate (class_3499): blocks read from structure NBT and placed into a world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_3499 {
    public record BlockInfo(class_2338 pos, class_2680 state, class_2487 nbt) {}
    public record EntityInfo(class_243 pos, class_2487 nbt) {}

    private class_2382 size = new class_2382(0, 0, 0);
    private final List<BlockInfo> blocks = new ArrayList<>();
    private final List<EntityInfo> entities = new ArrayList<>();

    // getSize
    public class_2382 method_15160() { return size; }

    // readNbt: size, palette (Name + Properties) and blocks (pos, state, optional nbt)
    public void method_15183(class_7871<class_2248> blockLookup, class_2487 nbt) {
        blocks.clear();
        entities.clear();
        int[] s = ints(nbt.method_10554("size", class_2520.INT_TYPE));
        size = s.length == 3 ? new class_2382(s[0], s[1], s[2]) : new class_2382(0, 0, 0);
        class_2499 paletteNbt = nbt.method_10554("palette", class_2520.COMPOUND_TYPE);
        if (paletteNbt.isEmpty() && nbt.method_10545("palettes")) {
            class_2499 palettes = nbt.method_10554("palettes", class_2520.LIST_TYPE);
            // Only the first of several palettes is ever used; vanilla picks one of them at random
            // for each placement.
            if (!palettes.isEmpty()) paletteNbt = (class_2499) palettes.get(0);
        }
        List<class_2680> palette = new ArrayList<>();
        for (int i = 0; i < paletteNbt.size(); i++) palette.add(readState(blockLookup, paletteNbt.method_10602(i)));
        class_2499 blockList = nbt.method_10554("blocks", class_2520.COMPOUND_TYPE);
        for (int i = 0; i < blockList.size(); i++) {
            class_2487 b = blockList.method_10602(i);
            int[] p = ints(b.method_10554("pos", class_2520.INT_TYPE));
            int idx = b.method_10550("state");
            if (p.length != 3 || idx < 0 || idx >= palette.size()) continue;
            blocks.add(new BlockInfo(new class_2338(p[0], p[1], p[2]), palette.get(idx), b.method_10545("nbt") ? b.getCompound("nbt") : null));
        }
        class_2499 entityList = nbt.method_10554("entities", class_2520.COMPOUND_TYPE);
        for (int i = 0; i < entityList.size(); i++) {
            class_2487 e = entityList.method_10602(i);
            class_2499 pos = e.method_10554("pos", class_2520.DOUBLE_TYPE);
            if (pos.size() != 3 || !e.method_10545("nbt")) continue;
            entities.add(new EntityInfo(new class_243(num(pos.get(0)), num(pos.get(1)), num(pos.get(2))), e.getCompound("nbt")));
        }
    }

    private static int[] ints(class_2499 list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = (int) num(list.get(i));
        return out;
    }

    private static double num(class_2520 e) { return e instanceof class_2520.Num n ? n.value().doubleValue() : 0; }

    // A palette entry: the block by its id (air when unknown) with its listed properties.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 readState(class_7871<class_2248> lookup, class_2487 entry) {
        class_2960 id = class_2960.method_12829(entry.method_10558("Name"));
        class_2248 block = null;
        if (id != null && lookup != null) {
            block = lookup.getOptional(class_5321.method_29179(class_7924.field_41254, id)).map(class_6880::comp_349).orElse(null);
        }
        if (block == null) block = id == null ? null : class_7923.field_41175.method_10223(id);
        if (block == null) return class_2246.field_10124.method_9564();
        class_2680 state = block.method_9564();
        class_2487 props = entry.getCompound("Properties");
        for (String name : props.getKeys()) {
            class_2769 property = block.method_9595().getProperty(name);
            if (property == null) continue;
            Optional value = property.parse(props.method_10558(name));
            if (value.isPresent()) state = state.method_11657(property, (Comparable) value.get());
        }
        return state;
    }

    // Position of a template block after mirror and rotation around the pivot (block states are not turned).
    public static class_2338 transform(class_2338 p, class_3492 data, class_2338 pivot) {
        int x = p.method_10263(), y = p.method_10264(), z = p.method_10260();
        if (data.mirror == class_2415.LEFT_RIGHT) z = -z;
        else if (data.mirror == class_2415.FRONT_BACK) x = -x;
        int px = pivot.method_10263(), pz = pivot.method_10260();
        return switch (data.rotation) {
            case CLOCKWISE_90 -> new class_2338(px + pz - z, y, pz - px + x);
            case COUNTERCLOCKWISE_90 -> new class_2338(px - pz + z, y, px + pz - x);
            case CLOCKWISE_180 -> new class_2338(px + px - x, y, pz + pz - z);
            default -> new class_2338(x, y, z);
        };
    }

    // place: writes every block at pos + transformed offset with the given flags; false when empty
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 data, class_5819 random, int flags) {
        if (blocks.isEmpty()) return false;
        class_2338 relPivot = new class_2338(pivot.method_10263() - pos.method_10263(), 0, pivot.method_10260() - pos.method_10260());
        for (BlockInfo info : blocks) {
            class_2338 at = transform(info.pos(), data, relPivot).method_10069(pos.method_10263(), pos.method_10264(), pos.method_10260());
            if (world.method_8652(at, info.state(), flags) && info.nbt() != null) {
                class_2586 be = world.method_8321(at);
                if (be != null) be.read(info.nbt(), world.method_30349());
            }
        }
        if (!data.ignoreEntities) {
            class_3218 sw = world.toServerWorld();
            for (EntityInfo info : entities) {
                class_2960 id = class_2960.method_12829(info.nbt().method_10558("id"));
                if (id == null || !class_7923.field_41177.method_10250(id)) continue;
                // The entity is created from its type id alone and the rest of its saved nbt is
                // not loaded, unlike vanilla, which builds it from that nbt.
                class_1297 entity = class_7923.field_41177.method_10223(id).method_5883(sw);
                if (entity == null) continue;
                class_243 off = info.pos();
                class_2338 base = transform(class_2338.ofFloored(off.field_1352, off.field_1351, off.field_1350), data, relPivot);
                // The fractional part of the offset is added unrotated and yaw and pitch are set
                // to 0; vanilla transforms the exact position and turns the entity's yaw with the
                // mirror and rotation.
                entity.method_5808(pos.method_10263() + base.method_10263() + (off.field_1352 - Math.floor(off.field_1352)),
                        pos.method_10264() + off.field_1351, pos.method_10260() + base.method_10260() + (off.field_1350 - Math.floor(off.field_1350)), 0, 0);
                sw.method_8649(entity);
            }
        }
        return true;
    }
}
