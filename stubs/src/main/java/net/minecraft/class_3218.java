// Stand-in for Minecraft's ServerWorld (class_3218): a world the server ticks.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    // Random ticks per 16^3 section per tick (0 in tests, 3 when started by the console host).
    public int randomTickSpeed = 0;
    public final Set<Long> forcedChunks = new HashSet<>();

    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final class_3485 structureTemplateManager;
    private final class_3215 chunkManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, long seed, Path dataDir) {
        super(key, false, bottomY, height, seed);
        this.server = server;
        this.persistentStateManager = new class_26(dataDir, method_30349());
        this.structureTemplateManager = new class_3485();
        this.chunkManager = new class_3215(this);
    }

    // host: the generator run on each new chunk, and the biome new chunks start with
    public void setChunkGenerator(java.util.function.Consumer<class_2818> generator) { this.chunkGenerator = generator; }

    public void setDefaultBiome(class_6880<class_1959> biome) { this.defaultBiome = biome; }

    @Override public MinecraftServer method_8503() { return server; }
    @Override public class_3218 toServerWorld() { return this; }

    // getStructureTemplateManager
    public class_3485 method_14183() { return structureTemplateManager; }

    // getPersistentStateManager
    public class_26 method_17983() { return persistentStateManager; }

    // getChunkManager
    public class_3215 method_14178() { return chunkManager; }

    // setChunkForced: loads the chunk and keeps it in the forced set; true when the set changed
    public boolean method_17988(int cx, int cz, boolean forced) {
        long key = chunkKey(cx, cz);
        if (forced) {
            method_8497(cx, cz);
            return forcedChunks.add(key);
        }
        return forcedChunks.remove(key);
    }

    // iterateEntities
    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities()); }

    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities()) if (e instanceof class_3222 p) out.add(p);
        return out;
    }

    // spawnParticles: recorded; returns how many players it would be sent to
    public int method_14199(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Object[]{effect, x, y, z, count, dx, dy, dz, speed});
        // Counts every player in this world; vanilla counts only players close enough to receive
        // the particles.
        return method_18456().size();
    }

    // updateListeners: recorded, and players here get the block entity's update packet (used by altar)
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        super.method_8413(pos, oldState, newState, flags);
        class_2586 be = method_8321(pos);
        class_2596<class_2602> packet = be == null ? null : be.method_38235();
        // Sent at once to every player here; vanilla sends it later with the chunk's block changes
        // to players watching that chunk.
        if (packet != null) for (class_3222 p : method_18456()) p.field_13987.method_14364(packet);
    }

    // ---- host: one game tick of this world ----
    public void tickWorld() {
        time++;
        runScheduledTicks();
        if (randomTickSpeed > 0) runRandomTicks();
        // Block entities tick here before the entity pass, whereas vanilla ticks them after the
        // entities.
        runBlockEntityTickers();
        for (class_1297 e : new ArrayList<>(entities())) {
            if (e.method_31481() || e.method_37908() != this) continue;
            e.method_5773();
        }
        for (class_1297 e : new ArrayList<>(entities())) {
            if (e.method_31481() || e.method_37908() != this) continue;
            // Block collisions run as a separate pass after all entities tick; vanilla checks them
            // during each entity's own movement.
            collideWithBlocks(e);
        }
        entities();
    }

    private void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (ScheduledTick t : scheduledTicks) if (t.dueTime() <= time) due.add(t);
        if (due.isEmpty()) return;
        scheduledTicks.removeAll(due);
        // Ties are broken by scheduling order alone; vanilla also orders by tick priority before
        // that.
        due.sort(Comparator.comparingLong(ScheduledTick::dueTime).thenComparingLong(ScheduledTick::order));
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (state.method_27852(t.block())) t.block().method_9588(state, this, t.pos(), field_9229);
        }
    }

    private void runRandomTicks() {
        // Every loaded chunk is random-ticked and fluids never are; vanilla limits this to chunks
        // near players and ticks fluids too.
        for (class_2818 chunk : new ArrayList<>(loadedChunks())) {
            class_2826[] sections = chunk.method_12006();
            for (int i = 0; i < sections.length; i++) {
                if (sections[i].isEmpty()) continue;
                int baseY = method_31604(i) << 4;
                for (int n = 0; n < randomTickSpeed; n++) {
                    class_2338 pos = new class_2338((chunk.method_12004().field_9181 << 4) + field_9229.method_43048(16),
                            baseY + field_9229.method_43048(16), (chunk.method_12004().field_9180 << 4) + field_9229.method_43048(16));
                    class_2680 state = method_8320(pos);
                    class_2248 block = state.method_26204();
                    if (block.method_9542(state)) block.method_9514(state, this, pos, field_9229);
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void runBlockEntityTickers() {
        for (class_2586 be : new ArrayList<>(blockEntities())) {
            class_2338 pos = be.method_11016();
            if (method_8321(pos) != be) continue;
            class_2680 state = method_8320(pos);
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, be.getType());
            if (ticker != null) ticker.tick(this, pos, state, be);
        }
    }

    // onEntityCollision for every block the entity's box overlaps
    private void collideWithBlocks(class_1297 e) {
        class_238 box = e.method_5829();
        int x0 = (int) Math.floor(box.minX + 1e-7), y0 = (int) Math.floor(box.minY + 1e-7), z0 = (int) Math.floor(box.minZ + 1e-7);
        int x1 = (int) Math.floor(box.maxX - 1e-7), y1 = (int) Math.floor(box.maxY - 1e-7), z1 = (int) Math.floor(box.maxZ - 1e-7);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = method_8320(pos);
                    if (!state.method_26215()) state.method_26204().method_9548(state, this, pos, e);
                    if (e.method_31481() || e.method_37908() != this) return;
                }
            }
        }
    }

    // host: save chunks' dirty flags are not persisted; saved data is
    public void save() { persistentStateManager.save(); }
}
