// Stand-in for Minecraft's BeaconBlockEntity (class_2580): pyramid level and chosen effects, given to nearby players.
package net.minecraft;

import java.util.List;

public class class_2580 extends class_2586 {
    /** Pyramid levels under the beacon (0..4), checked every 80 ticks. */
    public int level;
    public class_6880<class_1291> primary;
    public class_6880<class_1291> secondary;

    public class_2580(class_2338 pos, class_2680 state) {
        super(class_2591.BEACON, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, class_2580 beacon) {
        if (world.method_8510() % 80L != 0L) return;
        // The level is counted whatever lies above. The game also traces the beam upward and drops
        // the level to 0 while the beam is blocked.
        beacon.level = pyramidLevel(world, pos);
        if (!world.field_9236 && beacon.level > 0 && beacon.primary != null) applyEffects(world, pos, beacon);
    }

    /** Full square layers of beacon base blocks under the beacon, up to 4. */
    public static int pyramidLevel(class_1937 world, class_2338 pos) {
        int level = 0;
        for (int layer = 1; layer <= 4; layer++) {
            int y = pos.method_10264() - layer;
            if (y < world.method_31607()) break;
            for (int x = -layer; x <= layer; x++)
                for (int z = -layer; z <= layer; z++)
                    if (!world.method_8320(new class_2338(pos.method_10263() + x, y, pos.method_10260() + z)).method_26164(class_3481.field_22275))
                        return level;
            level = layer;
        }
        return level;
    }

    private static void applyEffects(class_1937 world, class_2338 pos, class_2580 beacon) {
        double range = beacon.level * 10 + 10;
        int duration = (9 + beacon.level * 2) * 20;
        int amplifier = beacon.level >= 4 && beacon.primary.equals(beacon.secondary) ? 1 : 0;
        class_238 box = new class_238(pos).method_1009(range, range, range);
        box = new class_238(box.minX, box.minY, box.minZ, box.maxX, world.method_31600(), box.maxZ);
        // Spectators are caught too, because the filter accepts every player. The game gives
        // effects only to non-spectating players.
        List<class_1657> players = world.method_8390(class_1657.class, box, p -> true);
        for (class_1657 p : players) p.method_6092(new class_1293(beacon.primary, duration, amplifier, true, true));
        if (beacon.level >= 4 && beacon.secondary != null && !beacon.primary.equals(beacon.secondary)) {
            for (class_1657 p : players) p.method_6092(new class_1293(beacon.secondary, duration, 0, true, true));
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        writeEffect(nbt, "primary_effect", primary);
        writeEffect(nbt, "secondary_effect", secondary);
        // The game also writes the custom name and the lock here; this stub does not.
        nbt.method_10569("Levels", level);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        primary = readEffect(nbt, "primary_effect");
        secondary = readEffect(nbt, "secondary_effect");
        level = nbt.method_10550("Levels");
    }

    private static void writeEffect(class_2487 nbt, String key, class_6880<class_1291> effect) {
        if (effect == null) return;
        effect.method_40230().ifPresent(k -> nbt.method_10582(key, k.method_29177().toString()));
    }

    private static class_6880<class_1291> readEffect(class_2487 nbt, String key) {
        if (!nbt.method_10545(key)) return null;
        class_2960 id = class_2960.method_12829(nbt.method_10558(key));
        // Any registered effect is accepted here. The game keeps only effects a beacon can offer
        // and reads any other as null.
        return id == null ? null : class_7923.field_41174.method_55841(id).orElse(null);
    }
}
