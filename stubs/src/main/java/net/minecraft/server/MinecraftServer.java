// Stand-in for Minecraft's MinecraftServer: worlds by key, players, commands, task queue, tick and save.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    // Biome ids known to the biome registry (vanilla 1.21 overworld, nether and end biomes).
    private static final String[] VANILLA_BIOMES = {
        "the_void", "plains", "sunflower_plains", "snowy_plains", "ice_spikes", "desert", "swamp", "mangrove_swamp",
        "forest", "flower_forest", "birch_forest", "dark_forest", "old_growth_birch_forest", "old_growth_pine_taiga",
        "old_growth_spruce_taiga", "taiga", "snowy_taiga", "savanna", "savanna_plateau", "windswept_hills",
        "windswept_gravelly_hills", "windswept_forest", "windswept_savanna", "jungle", "sparse_jungle", "bamboo_jungle",
        "badlands", "eroded_badlands", "wooded_badlands", "meadow", "cherry_grove", "grove", "snowy_slopes",
        "frozen_peaks", "jagged_peaks", "stony_peaks", "river", "frozen_river", "beach", "snowy_beach", "stony_shore",
        "warm_ocean", "lukewarm_ocean", "deep_lukewarm_ocean", "ocean", "deep_ocean", "cold_ocean", "deep_cold_ocean",
        "frozen_ocean", "deep_frozen_ocean", "mushroom_fields", "dripstone_caves", "lush_caves", "deep_dark",
        "nether_wastes", "warped_forest", "crimson_forest", "soul_sand_valley", "basalt_deltas", "the_end",
        "end_highlands", "end_midlands", "small_end_islands", "end_barrens"
    };
    // Vanilla damage types the stand-in hands out: id, message id, exhaustion.
    private static final String[][] VANILLA_DAMAGE_TYPES = {
        {"generic", "generic", "0.0"}, {"magic", "magic", "0.0"}, {"mob_attack", "mob", "0.1"},
        {"player_attack", "player", "0.1"}, {"in_fire", "inFire", "0.1"}, {"on_fire", "onFire", "0.0"},
        {"lava", "lava", "0.1"}, {"fall", "fall", "0.0"}, {"drown", "drown", "0.0"}, {"wither", "wither", "0.0"},
        {"out_of_world", "outOfWorld", "0.0"}, {"starve", "starve", "0.0"}, {"cactus", "cactus", "0.1"},
        {"explosion", "explosion", "0.1"}, {"indirect_magic", "indirectMagic", "0.0"}, {"generic_kill", "genericKill", "0.0"}
    };

    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final CommandDispatcher<class_2168> commandDispatcher = new CommandDispatcher<>();
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Path savePath;
    private final long seed;
    private int ticks;
    private boolean stopped;

    public MinecraftServer(Path savePath) { this(savePath, 0L); }

    public MinecraftServer(Path savePath, long seed) {
        this.savePath = savePath;
        this.seed = seed;
        registerDataDrivenEntries();
        createWorlds();
    }

    // ---- worlds ----
    private void registerDataDrivenEntries() {
        class_2378<class_1959> biomes = class_5455.INSTANCE.method_30530(class_7924.field_41236);
        for (String b : VANILLA_BIOMES) {
            class_2960 id = class_2960.method_60655("minecraft", b);
            if (!biomes.method_10250(id)) class_2378.method_10230(biomes, id, new class_1959(id));
        }
        for (class_2960 id : readDataJson("worldgen/biome").keySet()) {
            if (!biomes.method_10250(id)) class_2378.method_10230(biomes, id, new class_1959(id));
        }
        class_2378<class_8110> damageTypes = class_5455.INSTANCE.method_30530(class_7924.field_42534);
        for (String[] d : VANILLA_DAMAGE_TYPES) {
            class_2960 id = class_2960.method_60655("minecraft", d[0]);
            if (!damageTypes.method_10250(id)) class_2378.method_10230(damageTypes, id, new class_8110(d[1], Float.parseFloat(d[2]), "when_caused_by_living_non_player"));
        }
        for (Map.Entry<class_2960, JsonObject> e : readDataJson("damage_type").entrySet()) {
            if (!damageTypes.method_10250(e.getKey())) class_2378.method_10230(damageTypes, e.getKey(), class_8110.fromJson(e.getValue()));
        }
    }

    private void createWorlds() {
        class_3218 overworld = new class_3218(this, class_1937.field_25179, -64, 384, seed, savePath.resolve("data"));
        overworld.setDefaultBiome(biome(class_2960.method_60655("minecraft", "plains")));
        worlds.put(class_1937.field_25179, overworld);
        Map<class_2960, JsonObject> types = readDataJson("dimension_type");
        for (Map.Entry<class_2960, JsonObject> e : readDataJson("dimension").entrySet()) {
            class_2960 id = e.getKey();
            if (id.equals(class_1937.field_25179.method_29177())) continue;
            JsonObject dim = e.getValue();
            int minY = -64, height = 384;
            if (dim.has("type") && dim.get("type").isJsonPrimitive()) {
                JsonObject type = types.get(class_2960.method_60654(dim.get("type").getAsString()));
                if (type != null) {
                    if (type.has("min_y")) minY = type.get("min_y").getAsInt();
                    if (type.has("height")) height = type.get("height").getAsInt();
                }
            }
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
            Path dataDir = savePath.resolve("dimensions").resolve(id.method_12836()).resolve(id.method_12832()).resolve("data");
            class_3218 world = new class_3218(this, key, minY, height, seed, dataDir);
            world.setDefaultBiome(biome(class_2960.method_60655("minecraft", "plains")));
            JsonObject gen = dim.has("generator") ? dim.getAsJsonObject("generator") : null;
            // Only flat generators are built here; any other generator type leaves the world
            // without one, unlike Minecraft, which builds every kind it defines.
            if (gen != null && "minecraft:flat".equals(gen.get("type").getAsString()) && gen.has("settings")) {
                JsonObject settings = gen.getAsJsonObject("settings");
                if (settings.has("biome")) world.setDefaultBiome(biome(class_2960.method_60654(settings.get("biome").getAsString())));
                world.setChunkGenerator(flatGenerator(world, settings.has("layers") ? settings.getAsJsonArray("layers") : new JsonArray()));
            }
            worlds.put(key, world);
        }
    }

    private class_6880<class_1959> biome(class_2960 id) {
        return class_5455.INSTANCE.method_30530(class_7924.field_41236).method_55841(id).orElseThrow();
    }

    // Flat generator: layers of blocks stacked from the bottom of the world.
    private static java.util.function.Consumer<class_2818> flatGenerator(class_3218 world, JsonArray layers) {
        return chunk -> {
            int y = world.method_31607();
            for (JsonElement el : layers) {
                JsonObject layer = el.getAsJsonObject();
                class_2680 state = class_7923.field_41175.method_10223(class_2960.method_60654(layer.get("block").getAsString())).method_9564();
                int h = layer.has("height") ? layer.get("height").getAsInt() : 1;
                for (int i = 0; i < h && y < world.method_31600(); i++, y++) {
                    for (int x = 0; x < 16; x++) {
                        for (int z = 0; z < 16; z++) {
                            chunk.setBlockState(new class_2338((chunk.method_12004().field_9181 << 4) + x, y, (chunk.method_12004().field_9180 << 4) + z), state);
                        }
                    }
                }
            }
        };
    }

    // Every data/<ns>/<kind>/<path>.json on the classpath, by id <ns>:<path>.
    public static Map<class_2960, JsonObject> readDataJson(String kind) {
        // Reads only resources on the classpath, unlike Minecraft, which also loads data packs
        // from the world folder.
        Map<class_2960, JsonObject> out = new LinkedHashMap<>();
        for (String res : listResources("data", "/" + kind + "/", ".json")) {
            String rest = res.substring("data/".length());
            int slash = rest.indexOf('/');
            String ns = rest.substring(0, slash);
            String path = rest.substring(slash + kind.length() + 2, rest.length() - ".json".length());
            try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(res)) {
                if (in == null) continue;
                out.put(class_2960.method_60655(ns, path), JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException | RuntimeException ex) {
                System.err.println("[stand-in] cannot read " + res + ": " + ex);
            }
        }
        return out;
    }

    // Resource names under a root folder (in directories or jars on the classpath) that contain
    // `middle` right after the namespace folder and end with `suffix`.
    public static List<String> listResources(String root, String middle, String suffix) {
        Set<String> names = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = MinecraftServer.class.getClassLoader().getResources(root);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    Path dir = Paths.get(url.toURI());
                    try (Stream<Path> walk = Files.walk(dir)) {
                        walk.filter(Files::isRegularFile).forEach(p -> names.add(root + "/" + dir.relativize(p).toString().replace('\\', '/')));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    String file = url.getPath().substring("file:".length(), url.getPath().indexOf("!"));
                    try (JarFile jar = new JarFile(java.net.URLDecoder.decode(file, StandardCharsets.UTF_8))) {
                        jar.stream().filter(en -> !en.isDirectory() && en.getName().startsWith(root + "/")).forEach(en -> names.add(en.getName()));
                    }
                }
            }
        } catch (Exception ex) {
            System.err.println("[stand-in] cannot list resources under " + root + ": " + ex);
        }
        List<String> out = new ArrayList<>();
        for (String n : names) {
            String rest = n.substring(root.length() + 1);
            int slash = rest.indexOf('/');
            if (slash > 0 && rest.startsWith(middle.substring(1), slash + 1) && n.endsWith(suffix)) out.add(n);
        }
        return out;
    }

    // getWorld
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    // getOverworld
    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }

    // getWorldRegistryKeys
    public Set<class_5321<class_1937>> method_29435() { return worlds.keySet(); }

    public Iterable<class_3218> getWorlds() { return worlds.values(); }

    // getPlayerManager
    public class_3324 method_3760() { return playerManager; }

    // getReloadableRegistries
    public class_9383.class_9385 method_58576() { return new class_9383.class_9385(); }

    public CommandDispatcher<class_2168> getCommandDispatcher() { return commandDispatcher; }

    // the console: operator level 4
    public class_2168 getCommandSource() { return class_2168.console(this); }

    // ---- tasks and ticks ----
    public void execute(Runnable task) { tasks.add(task); }

    // runs the tasks queued so far (tasks queued meanwhile wait for the next run)
    public void runTasks() {
        int n = tasks.size();
        for (int i = 0; i < n; i++) {
            Runnable r = tasks.poll();
            if (r == null) break;
            r.run();
        }
    }

    public void tick() {
        ticks++;
        // Queued tasks run inside the tick here, before the start event; Minecraft drains its task
        // queue in the server loop, between ticks.
        runTasks();
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : new ArrayList<>(worlds.values())) {
            ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(world);
            world.tickWorld();
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    // ---- players ----
    public class_3222 addPlayer(String name, class_3218 world) {
        class_3222 player = new class_3222(this, world, name);
        class_2338 spawn = world.method_43126();
        player.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0.0f, 0.0f);
        world.method_8649(player);
        playerManager.add(player);
        return player;
    }

    // A new player object at the spawn point (or world spawn); the old one leaves its world.
    public class_3222 respawnPlayer(class_3222 oldPlayer) {
        class_3218 world = null;
        class_2338 pos = null;
        // The saved spawn point is used without checking its bed or anchor, unlike Minecraft,
        // which falls back to world spawn when that block is gone.
        if (oldPlayer.method_26281() != null && oldPlayer.method_26280() != null) {
            world = method_3847(oldPlayer.method_26281());
            pos = oldPlayer.method_26280();
        }
        if (world == null) {
            world = method_30002();
            pos = world.method_43126();
        }
        class_3222 newPlayer = new class_3222(this, world, oldPlayer.method_5477().getString());
        newPlayer.copyFrom(oldPlayer, false);
        newPlayer.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0f, 0.0f);
        oldPlayer.method_31472();
        world.method_8649(newPlayer);
        playerManager.replace(oldPlayer, newPlayer);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, newPlayer, false);
        return newPlayer;
    }

    // ---- stop ----
    public void stop() {
        if (stopped) return;
        stopped = true;
        // Only queued tasks and world saves happen here; Minecraft's shutdown also saves player
        // data and closes the worlds.
        runTasks();
        for (class_3218 world : worlds.values()) world.save();
    }

    public boolean isStopped() { return stopped; }
}
