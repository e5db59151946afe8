/*
 * Relays beacon beams between reflector blocks on the server and applies the relayed status
 * effects to nearby players. Every fifth game tick, tick() rebuilds the incoming beams from a
 * beacon directly below and from the outputs of reflectors found in a straight line. computeOutput
 * then merges their levels, colors and effects into one or more output beams. applyBeamEffects
 * uses those outputs, the six directional block-state properties are updated, and the outputs are
 * sent to clients through NBT. Neighbors read each other's outputs map directly, so a beam crosses
 * one link per update.
 */
package com.daldavex.a_forbidden_world.block.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2238;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_4275;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Effects exist only in server memory; a copy loaded from NBT carries directions, levels, lengths
 * and colors but no effects.
 */
public class ReflectorBlockEntity extends class_2586 {

    /**
     * Upper bound, in blocks, for reflector link scans and for output beam length.
     */
    private static final int MAX_LINK_DISTANCE = 64;

    // ─────────────────────────────────────────────────────────────────────────
    // Records
    // ─────────────────────────────────────────────────────────────────────────

    private record LengthAndColor(int length, float[] color) {}

    // ─────────────────────────────────────────────────────────────────────────
    // Estado en memoria
    // ─────────────────────────────────────────────────────────────────────────

    private final Map<class_2350, BeamData> incomingBeams = new EnumMap<>(class_2350.class);
    /**
     * Keyed by the side a beam leaves from; neighboring reflectors read this map to build their
     * own incoming beams, so it must hold last update's result until computeOutput replaces it.
     */
    private final Map<class_2350, OutputBeam> outputs = new EnumMap<>(class_2350.class);

    public ReflectorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.REFLECTOR, pos, state);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Tick servidor
    // ─────────────────────────────────────────────────────────────────────────

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, ReflectorBlockEntity blockEntity) {
        // Only the server computes beams; clients get outputs from the update packet.
        if (world.field_9236) return;
        // Runs once every 5 game ticks, based on the world time.
        if (world.method_8510() % 5L != 0L) return;

        // Incoming beams are rebuilt from scratch each update, so a removed beacon or neighbor
        // stops contributing at the next run.
        blockEntity.incomingBeams.clear();

        // 1. Detectar Beacon vanilla debajo → incoming DOWN
        blockEntity.detectVanillaBeaconBelow(world, pos);

        // 2. Detectar reflectores vecinos → incoming del OPUESTO de su output
        blockEntity.detectIncomingFromNeighborReflectors(world, pos);

        // 3. Calcular outputs: fusión de niveles, color y longitud del haz
        blockEntity.computeOutput(world, pos);

        // 4. Aplicar efectos del haz a jugadores cercanos
        blockEntity.applyBeamEffects(world);

        // 5. Actualizar blockstates
        Set<class_2350> active = new HashSet<>(blockEntity.incomingBeams.keySet());
        // A side is lit when a beam either enters or leaves through it.
        active.addAll(blockEntity.outputs.keySet());

        class_2680 newState = state
                .method_11657(class_2741.field_12489, active.contains(class_2350.field_11043))
                .method_11657(class_2741.field_12540, active.contains(class_2350.field_11035))
                .method_11657(class_2741.field_12487, active.contains(class_2350.field_11034))
                .method_11657(class_2741.field_12527, active.contains(class_2350.field_11039))
                .method_11657(class_2741.field_12519, active.contains(class_2350.field_11036))
                .method_11657(class_2741.field_12546, active.contains(class_2350.field_11033));

        // Block states are shared canonical instances, so a reference check shows whether any
        // property changed and avoids needless block updates.
        if (newState != state) {
            world.method_8652(pos, newState, 3);
        }

        // Marks the entity for saving, then queues a block update so clients receive the outputs
        // serialized by method_11007.
        blockEntity.method_5431();
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14178().method_14128(pos);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Detección de entradas
    // ─────────────────────────────────────────────────────────────────────────

    private void detectVanillaBeaconBelow(class_1937 world, class_2338 pos) {
        // Walks straight down from the block below, up to 255 blocks, looking for a beacon.
        class_2338.class_2339 check = pos.method_25503();
        for (int dy = 1; dy < 256; dy++) {
            check.method_10103(pos.method_10263(), pos.method_10264() - dy, pos.method_10260());
            class_2680 state = world.method_8320(check);

            if (state.method_26204() instanceof class_2238) {
                if (world.method_8321(check) instanceof class_2580 beacon) {
                    int level = getBeaconLevel(world, check);
                    // The color is the tint of stained blocks above the beacon, measured from the
                    // beacon upward; with no such block it stays white.
                    if (level > 0) {
                        // Color inicial blanco, teñido por los cristales sobre el beacon
                        float[] color = computeBeamLengthAndColor(world,
                            check.method_10062(), class_2350.field_11036, new float[]{1f, 1f, 1f}).color();
                        List<BeamData.EffectEntry> effects = readBeaconEffects(world, beacon, level);
                        incomingBeams.put(class_2350.field_11033,
                            new BeamData(level, color, class_2350.field_11033, effects));
                    }
                }
                // The first beacon block found ends the search even when it yields no beam.
                return;
            }
            // Non-opaque blocks let the search continue; the first opaque block ends it with no
            // incoming beam.
            if (!isBeamTransparent(state)) return;
        }
    }

    private void detectIncomingFromNeighborReflectors(class_1937 world, class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            ReflectorBlockEntity neighbor = scanForReflector(world, pos, dir);
            if (neighbor == null) continue;

            // Incoming en `dir` = output del vecino en la dirección opuesta
            OutputBeam neighborOut = neighbor.outputs.get(dir.method_10153());
            // A neighbor's beam counts only when it outputs toward this block, which is the
            // opposite of the direction used to find it.
            if (neighborOut != null && neighborOut.level() > 0) {
                incomingBeams.put(dir,
                    new BeamData(neighborOut.level(), neighborOut.color(), dir, neighborOut.effects()));
            }
        }
    }

    /**
     * Escanea hasta MAX_LINK_DISTANCE bloques en `dir` y devuelve el BE del primer
     * ReflectorBlockEntity encontrado, o null si el haz es bloqueado.
     */
    private ReflectorBlockEntity scanForReflector(class_1937 world, class_2338 pos, class_2350 dir) {
        class_2338.class_2339 check = pos.method_25503();
        for (int dist = 1; dist <= MAX_LINK_DISTANCE; dist++) {
            check.method_10098(dir);
            class_2680 blockState = world.method_8320(check);

            // A reflector is accepted before the blocking test, so a full-cube reflector still
            // ends the scan as a link.
            if (world.method_8321(check) instanceof ReflectorBlockEntity re) {
                return re;
            }

            // Bloque no teñible con colisión de cubo completo → haz bloqueado
            if (!blockState.method_26215()
                    && !(blockState.method_26204() instanceof class_4275)
                    && class_2248.method_9614(blockState.method_26220(world, check))) {
                // Air, stained blocks and blocks without a full-cube collision shape let the scan
                // pass.
                return null;
            }
        }
        return null;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Detección de salidas (alineación)
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Devuelve las direcciones alineadas (distintas a las ya ocupadas por incoming)
     * donde hay un reflector receptor en línea directa.
     */
    private List<class_2350> findAlignedPartners(class_1937 world, class_2338 pos, Set<class_2350> excludeIncoming) {
        List<class_2350> partners = new ArrayList<>();
        for (class_2350 dir : class_2350.values()) {
            // Sides that already carry an incoming beam are never used for output, so a beam is
            // not sent back where it came from.
            if (excludeIncoming.contains(dir)) continue;
            if (scanForReflector(world, pos, dir) != null) {
                partners.add(dir);
            }
        }
        return partners;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Utilidades
    // ─────────────────────────────────────────────────────────────────────────

    private static int getBeaconLevel(class_1937 world, class_2338 beaconPos) {
        int level = 0;
        // Counts complete square layers under the beacon, each 2y+1 wide: level 2 needs a full 3x3
        // layer one block down and a full 5x5 layer two blocks down. The first incomplete layer
        // stops the count, giving a result from 0 to 4.
        for (int y = 1; y <= 4; y++) {
            int checkY = beaconPos.method_10264() - y;
            boolean fullLayer = true;
            for (int x = beaconPos.method_10263() - y; x <= beaconPos.method_10263() + y && fullLayer; x++) {
                for (int z = beaconPos.method_10260() - y; z <= beaconPos.method_10260() + y; z++) {
                    if (!world.method_8320(new class_2338(x, checkY, z)).method_26164(class_3481.field_22275)) {
                        fullLayer = false;
                        break;
                    }
                }
            }
            if (fullLayer) level = y; else break;
        }
        return level;
    }

    private static List<BeamData.EffectEntry> readBeaconEffects(class_1937 world, class_2580 beacon, int pyramidLevel) {
        List<BeamData.EffectEntry> result = new ArrayList<>();
        // Primario: nivel 2 con pirámide de 4 capas, si no nivel 1
        int primaryLevel = pyramidLevel >= 4 ? 2 : 1;
        // A missing or unreadable primary effect is skipped while the secondary is still read.
        class_6880<class_1291> primary = readBeaconEffect(world, beacon, "primary_effect");
        if (primary != null) result.add(new BeamData.EffectEntry(primary, primaryLevel));

        // Secundario: siempre nivel 1
        class_6880<class_1291> secondary = readBeaconEffect(world, beacon, "secondary_effect");
        if (secondary != null) result.add(new BeamData.EffectEntry(secondary, 1));
        return result;
    }

    private static @Nullable class_6880<class_1291> readBeaconEffect(class_1937 world, class_2580 beacon, String key) {
        // Each call serializes the whole beacon and reads one string key, then resolves it as a
        // status effect id; a key that is absent, unparsable or not registered gives null.
        class_2487 nbt = beacon.method_38244(world.method_30349());
        if (!nbt.method_10545(key)) return null;
        class_2960 id = class_2960.method_12829(nbt.method_10558(key));
        if (id == null) return null;
        return class_7923.field_41174.method_55841(id).orElse(null);
    }

    /**
     * Air and non-opaque blocks let the downward beacon search pass.
     */
    private static boolean isBeamTransparent(class_2680 state) {
        return state.method_26215()
            || !state.method_26225();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Cálculo del output (fusión en cascada)
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Fusiona niveles con carry cascada (como un sistema binario).
     * Dos niveles iguales → nivel superior (×2). Cadena si hay catch-up.
     * Devuelve el mayor nivel con conteo > 0.
     */
    private static int mergeLevelsCascade(Collection<Integer> levels) {
        // Levels are counted per value, then walked from lowest to highest with carries: for [1,
        // 1, 2], the two 1s give one more 2, and the two 2s carry into level 3, giving 3. A single
        // input is returned unchanged.
        if (levels.isEmpty()) return 0;
        TreeMap<Integer, Integer> counts = new TreeMap<>();
        for (int lvl : levels) counts.merge(lvl, 1, Integer::sum);
        int level = counts.firstKey();
        int highest = counts.lastKey();
        while (level <= highest) {
            int count = counts.getOrDefault(level, 0);
            if (count >= 2) {
                int carries = count / 2;
                counts.put(level, count % 2);
                counts.merge(level + 1, carries, Integer::sum);
                // A carry can go past the largest input, so the loop bound grows with it.
                if (level + 1 > highest) highest = level + 1;
            }
            level++;
        }
        for (var e : counts.descendingMap().entrySet()) {
            if (e.getValue() > 0) return e.getKey();
        }
        return 0;
    }

    /** Fusiona TODOS los efectos de TODOS los incoming sin restar nivel. */
    private List<BeamData.EffectEntry> mergeAllEffects() {
        // Entries are grouped by effect in first-seen order; two incoming beams that each carry
        // the same effect at 1 merge to 2.
        Map<class_6880<class_1291>, List<Integer>> grouped = new LinkedHashMap<>();
        for (BeamData beam : incomingBeams.values()) {
            for (var e : beam.effects()) {
                grouped.computeIfAbsent(e.effect(), k -> new ArrayList<>()).add(e.level());
            }
        }
        List<BeamData.EffectEntry> result = new ArrayList<>();
        for (var entry : grouped.entrySet()) {
            int mergedLevel = mergeLevelsCascade(entry.getValue());
            result.add(new BeamData.EffectEntry(entry.getKey(), mergedLevel));
        }
        return result;
    }

    private void computeOutput(class_1937 world, class_2338 pos) {
        outputs.clear();
        // With no incoming beam the outputs stay empty, and neighbors lose this link on their next
        // update.
        if (incomingBeams.isEmpty()) return;

        // Visual level: fusión cascada de TODOS los niveles (incluido DOWN)
        List<Integer> visualLevels = new ArrayList<>();
        float[] combinedColor = null;
        int colorCount = 0;
        for (BeamData b : incomingBeams.values()) {
            visualLevels.add(b.level());
            if (combinedColor == null) {
                // The first color is copied so that averaging does not change the incoming beam's
                // array.
                combinedColor = b.color().clone();
            } else {
                combinedColor[0] += b.color()[0];
                combinedColor[1] += b.color()[1];
                combinedColor[2] += b.color()[2];
            }
            colorCount++;
        }
        // Plain average of all incoming colors: white and pure red give (1, 0.5, 0.5).
        if (colorCount > 1) {
            combinedColor[0] /= colorCount;
            combinedColor[1] /= colorCount;
            combinedColor[2] /= colorCount;
        }

        // The visual level uses all incoming levels, including the beacon below.
        int visualLevel = mergeLevelsCascade(visualLevels);
        // Descuento de un nivel por nodo: nivel efectivo que sale del reflector
        int level = visualLevel - 1;
        // One level is lost at each reflector, so a lone level-1 beam ends here, while two level-1
        // beams merge to 2 and leave at level 1.
        if (level <= 0) return;

        // Efectos de la pirámide (niveles reales sin descuento)
        List<BeamData.EffectEntry> mergedEffects = mergeAllEffects();

        // Salida(s): partners alineados; si no hay ninguno → UP
        List<class_2350> partners = findAlignedPartners(world, pos, incomingBeams.keySet());
        // The UP fallback keeps the incoming exclusion too: a beam arriving from above with no
        // partner ends here.
        List<class_2350> outputDirs = partners.isEmpty() && !incomingBeams.containsKey(class_2350.field_11036)
                ? List.of(class_2350.field_11036) : partners;

        // Every output direction shares the same level and effect list but gets its own length and
        // tint from the blocks along it.
        for (class_2350 outDir : outputDirs) {
            LengthAndColor lc = computeBeamLengthAndColor(world, pos, outDir, combinedColor);
            outputs.put(outDir, new OutputBeam(level, lc.color(), lc.length(), mergedEffects));
        }
    }

    // Color y longitud del haz: los bloques teñibles mezclan su color; para en el primer bloque con colisión de cubo completo
    private static LengthAndColor computeBeamLengthAndColor(class_1937 world, class_2338 pos, class_2350 dir, float[] baseColor) {
        class_2338.class_2339 check = pos.method_25503();
        // The base color is copied so that tinting one direction does not affect the others.
        float[] color = baseColor.clone();
        int tintCount = 0;
        for (int dist = 1; dist <= MAX_LINK_DISTANCE; dist++) {
            check.method_10098(dir);
            class_2680 state = world.method_8320(check);

            // The first stained block replaces the base color, since the prior count is 0; later
            // ones are averaged in with equal weight.
            if (state.method_26204() instanceof class_4275 stainable) {
                float[] glassColor = toFloatColor(stainable.method_10622().method_7790());
                color = mixColor(color, glassColor, tintCount);
                tintCount++;
                continue;
            }

            // The beam stops at the first non-air block with a full-cube collision shape, and that
            // distance becomes its length.
            if (!state.method_26215() && class_2248.method_9614(state.method_26220(world, check))) {
                return new LengthAndColor(dist, color);
            }
        }
        // With nothing blocking, the length is capped at MAX_LINK_DISTANCE.
        return new LengthAndColor(MAX_LINK_DISTANCE, color);
    }

    /**
     * Splits a packed 0xRRGGBB value into 0 to 1 channels: 0xFF8000 gives (1.0, about 0.502, 0.0).
     */
    private static float[] toFloatColor(int rgb) {
        return new float[]{
            ((rgb >> 16) & 0xFF) / 255f,
            ((rgb >> 8)  & 0xFF) / 255f,
            ( rgb        & 0xFF) / 255f
        };
    }

    /**
     * Running average: with priorCount 1, the existing red (1, 0, 0) and an added blue (0, 0, 1)
     * give (0.5, 0, 0.5).
     */
    private static float[] mixColor(float[] existing, float[] added, int priorCount) {
        int total = priorCount + 1;
        return new float[]{
            (existing[0] * priorCount + added[0]) / total,
            (existing[1] * priorCount + added[1]) / total,
            (existing[2] * priorCount + added[2]) / total
        };
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Efectos
    // ─────────────────────────────────────────────────────────────────────────

    private void applyBeamEffects(class_1937 world) {
        class_2338 pos = this.method_11016();

        for (var entry : outputs.entrySet()) {
            class_2350 dir = entry.getKey();
            OutputBeam beam = entry.getValue();
            // Beams loaded from NBT have no effects, so they are skipped here.
            if (beam.level() <= 0 || beam.effects().isEmpty()) continue;

            // The reach across the beam grows with its level: level 2 gives 30 blocks on each
            // side.
            double radius = beam.level() * 10.0 + 10.0;
            class_238 box = buildEffectBox(pos, dir, Math.max(1, beam.length()), radius);
            // Every player whose bounding box meets the box is affected, whatever their distance
            // along the beam.
            List<class_1657> players = world.method_8390(class_1657.class, box, p -> true);
            if (players.isEmpty()) continue;

            // Level 2 lasts (9 + 4) * 20 = 260 ticks. A refresh every 5 ticks keeps the effect
            // running while the player stays in range.
            int durationTicks = (9 + beam.level() * 2) * 20;
            for (var fx : beam.effects()) {
                for (class_1657 player : players) {
                    player.method_6092(new class_1293(fx.effect(), durationTicks, fx.amplifier(), true, true));
                }
            }
        }
    }

    private static class_238 buildEffectBox(class_2338 pos, class_2350 dir, int length, double radius) {
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;
        // The box starts as a point at the block center.
        class_238 box = new class_238(x, y, z, x, y, z);
        // Only the two axes across the beam are widened by the radius; the beam's own axis stays
        // flat until it is stretched.
        box = switch (dir.method_10166()) {
            case field_11048 -> box.method_1009(0, radius, radius);
            case field_11052 -> box.method_1009(radius, 0, radius);
            case field_11051 -> box.method_1009(radius, radius, 0);
        };
        // Stretches from the center along the beam by its length: east with length 5 covers x + 0
        // to x + 5.
        return box.method_1012(dir.method_10148() * length, dir.method_10164() * length, dir.method_10165() * length);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // NBT
    // ─────────────────────────────────────────────────────────────────────────

    // Los efectos NO se persisten en NBT; se vuelven a calcular periódicamente en el servidor.
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // Each output is written as a compound with direction name, level, length and RGB
        // channels.
        class_2499 list = new class_2499();
        for (var entry : outputs.entrySet()) {
            class_2487 beamTag = new class_2487();
            beamTag.method_10582("Dir", entry.getKey().method_10151());
            beamTag.method_10569("Level", entry.getValue().level());
            beamTag.method_10569("Length", entry.getValue().length());
            beamTag.method_10548("R", entry.getValue().color()[0]);
            beamTag.method_10548("G", entry.getValue().color()[1]);
            beamTag.method_10548("B", entry.getValue().color()[2]);
            list.add(beamTag);
        }
        // The list is always written, even when empty, so a client can clear outputs that are no
        // longer there.
        nbt.method_10566("Outputs", list);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // Old outputs are dropped first, so a tag without outputs leaves none behind.
        outputs.clear();
        if (!nbt.method_10545("Outputs")) return;
        // Type 10 selects compound elements of the list.
        class_2499 list = nbt.method_10554("Outputs", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 beamTag = list.method_10602(i);
            class_2350 dir = class_2350.method_10168(beamTag.method_10558("Dir"));
            // Entries with an unknown direction name are skipped.
            if (dir == null) continue;
            float[] color = {
                beamTag.method_10583("R"),
                beamTag.method_10583("G"),
                beamTag.method_10583("B")
            };
            // Missing numeric keys read as 0, and effects are left empty.
            outputs.put(dir, new OutputBeam(beamTag.method_10550("Level"), color, beamTag.method_10550("Length"), Collections.emptyList()));
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // Chunk data sent to clients holds the same fields as the saved data.
        return method_38244(registryLookup);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // The update packet is built from this entity's serialized data.
        return class_2622.method_38585(this);
    }

    public Map<class_2350, OutputBeam> getOutputBeams() {
        // The returned map is a read-only view, so callers see later recomputed outputs but cannot
        // change them.
        return Collections.unmodifiableMap(outputs);
    }
}
