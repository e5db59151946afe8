// Stand-in for Minecraft's World (class_1937): block states by position, block entities, entities, time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936, AutoCloseable {
    public static final class_5321<class_1937> field_25179 =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));

    public final class_5819 field_9229;
    public final boolean field_9236;

    // What would leave the process, recorded for a run to read.
    public final List<Object[]> particles = new ArrayList<>();      // {effect, x, y, z, vx, vy, vz} or {effect, x, y, z, count, dx, dy, dz, speed}
    public final List<Object[]> sounds = new ArrayList<>();         // {sound, pos, category, volume, pitch, exceptPlayer}
    public final List<Object[]> listenerUpdates = new ArrayList<>(); // {pos, oldState, newState, flags}
    public final List<Object[]> breakingInfos = new ArrayList<>();  // {entityId, pos, stage}
    public final Map<class_2338, Integer> breakingStages = new HashMap<>();
    public final List<Object[]> worldEvents = new ArrayList<>();    // {eventId, pos, data}

    protected final class_5321<class_1937> registryKey;
    protected final int bottomY;
    protected final int height;
    protected long time;
    public boolean raining; // host: the weather (used by dried)
    protected class_2338 spawnPos = new class_2338(0, 64, 0);
    protected final Map<Long, class_2818> chunks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected final class_3568 lightingProvider = new class_3568(this);
    protected class_5455 registryManager;
    protected class_6880<class_1959> defaultBiome;
    protected java.util.function.Consumer<class_2818> chunkGenerator;
    private class_8109 damageSources;
    private long tickOrder;

    protected class_1937(class_5321<class_1937> key, boolean isClient, int bottomY, int height, long seed) {
        this.registryKey = key;
        this.field_9236 = isClient;
        this.bottomY = bottomY;
        this.height = height;
        this.field_9229 = new class_5819(seed);
        this.registryManager = class_5455.INSTANCE;
    }

    public record ScheduledTick(class_2338 pos, class_2248 block, long dueTime, long order) {}

    // ---- height ----
    @Override public int method_31607() { return bottomY; }
    @Override public int method_31600() { return bottomY + height; }

    // ---- chunks ----
    protected static long chunkKey(int cx, int cz) { return ((long) cx << 32) ^ (cz & 0xffffffffL); }

    // getChunk(chunkX, chunkZ): loads (creates and generates) the chunk when needed
    public class_2818 method_8497(int cx, int cz) {
        class_2818 chunk = chunks.get(chunkKey(cx, cz));
        if (chunk == null) {
            chunk = new class_2818(this, new class_1923(cx, cz), defaultBiome);
            chunks.put(chunkKey(cx, cz), chunk);
            if (chunkGenerator != null) chunkGenerator.accept(chunk);
        }
        return chunk;
    }

    public class_2818 getWorldChunk(class_2338 pos) { return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    public java.util.Collection<class_2818> loadedChunks() { return chunks.values(); }

    @Override public boolean method_8393(int cx, int cz) { return chunks.containsKey(chunkKey(cx, cz)); }

    // ---- reads ----
    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Above or below the build range this gives plain air; the game gives the void air state
        // there.
        if (isOutOfHeightLimit(pos.method_10264())) return class_2246.field_10124.method_9564();
        return getWorldChunk(pos).getBlockState(pos);
    }

    @Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos.method_10062()); }

    public java.util.Collection<class_2586> blockEntities() { return blockEntities.values(); }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        int y = Math.max(bottomY, Math.min(method_31600() - 1, pos.method_10264()));
        return getWorldChunk(pos).getBiome(pos.method_10263(), y, pos.method_10260());
    }

    @Override public class_3568 method_22336() { return lightingProvider; }
    @Override public boolean method_8608() { return field_9236; }
    @Override public class_5455 method_30349() { return registryManager; }
    @Override public class_5819 method_8409() { return field_9229; }
    @Override public MinecraftServer method_8503() { return null; }

    // getTime
    public long method_8510() { return time; }
    // getRegistryKey
    public class_5321<class_1937> method_27983() { return registryKey; }
    // getSpawnPos
    public class_2338 method_43126() { return spawnPos; }

    // getDamageSources
    public class_8109 method_48963() {
        if (damageSources == null) damageSources = new class_8109(method_30349());
        return damageSources;
    }

    @Override public class_1266 method_8404(class_2338 pos) { return new class_1266(time, pos); }

    // ---- writes ----
    // setBlockState(pos, state): flags 3 (notify neighbours and listeners)
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return setBlockState(pos, state, flags, 512); }

    // Flags: 1 neighbour updates, 2 listeners, 16 no neighbour shape updates, 32 no drops, 64 moved.
    public boolean setBlockState(class_2338 pos, class_2680 state, int flags, int maxDepth) {
        if (isOutOfHeightLimit(pos.method_10264())) return false;
        pos = pos.method_10062();
        class_2818 chunk = getWorldChunk(pos);
        class_2680 old = chunk.setBlockState(pos, state);
        if (old == null) return false;
        boolean moved = (flags & 64) != 0;
        class_2248 oldBlock = old.method_26204();
        class_2248 newBlock = state.method_26204();
        // replacement of the old state: its block entity goes when the block changes
        class_2586 oldEntity = blockEntities.get(pos);
        if (oldEntity != null && (oldBlock != newBlock || !(newBlock instanceof class_2343))) {
            blockEntities.remove(pos);
            oldEntity.markRemoved();
            oldEntity = null;
        }
        if (!field_9236) old.onStateReplaced(this, pos, state, moved);
        if (!field_9236) state.onBlockAdded(this, pos, old, moved);
        if (newBlock instanceof class_2343 provider) {
            if (oldEntity == null) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) addBlockEntity(created);
            } else {
                oldEntity.setCachedState(state);
            }
        }
        chunk.method_12008(true);
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        if (!field_9236 && (flags & 1) != 0) updateNeighbors(pos, newBlock);
        if ((flags & 16) == 0 && maxDepth > 0) updateNeighborShapes(pos, state, flags & ~(1 | 32), maxDepth - 1);
        return true;
    }

    public void addBlockEntity(class_2586 entity) {
        class_2338 pos = entity.method_11016().method_10062();
        entity.setWorld(this);
        class_2586 previous = blockEntities.put(pos, entity);
        if (previous != null && previous != entity) previous.markRemoved();
    }

    // updateNeighbors: neighborUpdate on the 6 neighbours
    public void updateNeighbors(class_2338 pos, class_2248 source) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 n = pos.method_10093(dir);
            class_2680 ns = method_8320(n);
            if (!ns.method_26215()) ns.method_26204().method_9612(ns, this, n, source, pos, false);
        }
    }

    // getStateForNeighborUpdate on the 6 neighbours; a changed answer is written back
    protected void updateNeighborShapes(class_2338 pos, class_2680 state, int flags, int maxDepth) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 n = pos.method_10093(dir);
            class_2680 ns = method_8320(n);
            if (ns.method_26215()) continue;
            class_2680 updated = ns.method_26204().method_9559(ns, dir.method_10153(), state, this, n, pos);
            if (updated != ns) {
                if (updated.method_26215()) breakBlock(n, (flags & 32) == 0, null, maxDepth);
                else setBlockState(n, updated, flags | 2, maxDepth);
            }
        }
    }

    // updateListeners: recorded (a client would re-render / receive the change)
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        listenerUpdates.add(new Object[]{pos.method_10062(), oldState, newState, flags});
    }

    // setBlockBreakingInfo: recorded; stage outside 0..9 clears
    public void method_8517(int entityId, class_2338 pos, int stage) {
        breakingInfos.add(new Object[]{entityId, pos.method_10062(), stage});
        if (stage < 0 || stage > 9) breakingStages.remove(pos.method_10062());
        else breakingStages.put(pos.method_10062(), stage);
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, fluidBlockState(pos), 3 | (move ? 64 : 0));
    }

    @Override
    public boolean method_22352(class_2338 pos, boolean drop) { return breakBlock(pos, drop, null); }

    public boolean breakBlock(class_2338 pos, boolean drop, class_1297 breaker) { return breakBlock(pos, drop, breaker, 512); }

    // breakBlock: world event 2001 (break particles and sound, recorded), drops, then the state left behind
    public boolean breakBlock(class_2338 pos, boolean drop, class_1297 breaker, int maxDepth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        class_2680 after = fluidBlockState(pos);
        // Every block gets this event with the state object as data; the game records the state's
        // raw id and skips the event for fire.
        worldEvents.add(new Object[]{2001, pos.method_10062(), state});
        if (drop) dropStacks(state, pos, method_8321(pos), breaker, class_1799.field_8037);
        return setBlockState(pos, after, 3, maxDepth);
    }

    // the block state a removed block leaves behind (air: no waterlogged blocks here)
    protected class_2680 fluidBlockState(class_2338 pos) {
        return class_2246.field_10124.method_9564();
    }

    // drops what the block's getDroppedStacks gives (server worlds only)
    public void dropStacks(class_2680 state, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (!(this instanceof class_3218 sw)) return;
        class_8567.class_8568 builder = new class_8567.class_8568(sw)
                .method_51874(class_181.field_24424, pos.method_46558())
                .method_51874(class_181.field_1224, state)
                .method_51874(class_181.field_1229, tool == null ? class_1799.field_8037 : tool)
                .method_51877(class_181.field_1226, entity)
                .method_51877(class_181.field_1228, blockEntity);
        for (class_1799 stack : state.method_26204().method_9560(state, builder)) {
            // The game's Block.dropStacks also calls the state's onStacksDropped after the drops,
            // which is how ores give experience; that step does not happen here.
            class_2248.method_9577(this, pos, stack);
        }
    }

    // isReceivingRedstonePower: a redstone block on any side (used by dust: doors, trapdoors)
    public boolean isReceivingRedstonePower(class_2338 pos) {
        // Only a redstone block counts; the game counts any power a neighbour emits toward this
        // position, so levers, torches and dust also power it there.
        for (class_2350 dir : class_2350.values()) {
            if (method_8320(pos.method_10093(dir)).method_27852(class_2246.REDSTONE_BLOCK)) return true;
        }
        return false;
    }

    // ---- ticks ----
    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        class_2338 p = pos.method_10062();
        for (ScheduledTick t : scheduledTicks) {
            if (t.pos().equals(p) && t.block() == block) return;
        }
        // There is no priority here; the game orders due ticks by time, then priority, then
        // scheduling order.
        scheduledTicks.add(new ScheduledTick(p, block, time + Math.max(delay, 0), tickOrder++));
    }

    public boolean isTickScheduled(class_2338 pos, class_2248 block) {
        for (ScheduledTick t : scheduledTicks) {
            if (t.pos().equals(pos) && t.block() == block) return true;
        }
        return false;
    }

    // ---- entities ----
    @Override
    public boolean method_8649(class_1297 entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    public List<class_1297> entities() {
        entities.removeIf(e -> e.method_31481() || e.method_37908() != this);
        return entities;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities())) {
            if (type.isInstance(e) && box.intersects(e.method_5829())) {
                T t = type.cast(e);
                if (predicate == null || predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities()) if (e instanceof class_1657 p) out.add(p);
        return out;
    }

    // ---- what leaves the process ----
    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Object[]{sound, pos == null ? null : pos.method_10062(), category, volume, pitch, except});
    }

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        // Recorded on server worlds too, where the game's addParticle does nothing.
        particles.add(new Object[]{effect, x, y, z, vx, vy, vz});
    }

    /**
     * Does nothing here; the game's world closes its chunk manager.
     */
    @Override
    public void close() {}
}
