// Stand-in for Fabric Loader and a dedicated server: runs the mod's entrypoints, starts the worlds, ticks and reads console commands.
package net.fabricmc.loader.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1845;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_5455;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public final class StandInServer {
    // One mod entry from fabric.mod.json.
    public record ModEntry(String id, JsonObject json) {
    }

    private static List<ModEntry> mods;
    private static boolean mainInitialized;
    private static boolean clientInitialized;
    private static volatile MinecraftServer current;
    private static volatile class_1845 brewingRecipes;

    private StandInServer() {
    }

    // ---- Fabric Loader part ----

    // Every fabric.mod.json on the classpath, read once.
    public static synchronized List<ModEntry> mods() {
        if (mods == null) {
            List<ModEntry> found = new ArrayList<>();
            try {
                Enumeration<URL> urls = StandInServer.class.getClassLoader().getResources("fabric.mod.json");
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    try (InputStream in = url.openStream()) {
                        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        found.add(new ModEntry(json.has("id") ? json.get("id").getAsString() : "?", json));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read fabric.mod.json", e);
            }
            mods = Collections.unmodifiableList(found);
        }
        return mods;
    }

    // Instances of every entrypoint of a kind ("main", "client", "fabric-datagen"), in file order.
    public static <T> List<T> entrypoints(String kind, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (ModEntry mod : mods()) {
            JsonObject eps = mod.json().getAsJsonObject("entrypoints");
            if (eps == null || !eps.has(kind)) continue;
            for (JsonElement el : eps.getAsJsonArray(kind)) {
                String value = el.isJsonObject() ? el.getAsJsonObject().get("value").getAsString() : el.getAsString();
                out.add(type.cast(instantiate(value)));
            }
        }
        return out;
    }

    // "a.b.C" makes a new C; "a.b.C::field" reads a static field.
    private static Object instantiate(String value) {
        try {
            int sep = value.indexOf("::");
            Class<?> cls = Class.forName(sep < 0 ? value : value.substring(0, sep));
            if (sep < 0) return cls.getDeclaredConstructor().newInstance();
            return cls.getField(value.substring(sep + 2)).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create entrypoint " + value, e);
        }
    }

    // Runs the "main" entrypoints once per JVM (registries are process-wide), and the "client" ones once
    // when client is true. The environment type seen by onInitialize is the one of the first call.
    public static synchronized void initialize(boolean client) {
        if (!mainInitialized) {
            FabricLoader.getInstance().setEnvironmentType(client ? EnvType.CLIENT : EnvType.SERVER);
            mainInitialized = true;
            for (ModInitializer init : entrypoints("main", ModInitializer.class)) init.onInitialize();
        }
        if (client && !clientInitialized) {
            FabricLoader.getInstance().setEnvironmentType(EnvType.CLIENT);
            clientInitialized = true;
            for (ClientModInitializer init : entrypoints("client", ClientModInitializer.class)) init.onInitializeClient();
        }
    }

    // ---- server part ----

    // Initialises the mod (once), creates the server for worldDir and fires the start events.
    public static synchronized MinecraftServer start(Path worldDir, boolean client) {
        FabricLoader.getInstance().setGameDir(worldDir.toAbsolutePath().getParent());
        initialize(client);

        // Loot tables load per server: built-in ones pass through LootTableEvents.MODIFY.
        class_52.reload();
        class_52.onLoad = (key, builder) ->
                LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, class_5455.INSTANCE);

        // The brewing registry is built per server, from the BUILD event.
        class_1845.class_9665 brewing = new class_1845.class_9665();
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(brewing);
        brewingRecipes = brewing.build();

        MinecraftServer server = new MinecraftServer(worldDir);
        current = server;
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        CommandRegistrationCallback.EVENT.invoker().register(server.getCommandDispatcher(),
                new class_7157(class_5455.INSTANCE), client ? class_2170.class_5364.INTEGRATED : class_2170.class_5364.DEDICATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        return server;
    }

    // Fires SERVER_STOPPING, saves (server.stop()) and fires SERVER_STOPPED. A second call does nothing.
    public static synchronized void stop(MinecraftServer server) {
        if (server.isStopped()) return;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        server.stop();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        if (current == server) current = null;
    }

    // Runs ticks one after another (tests).
    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    // Runs one command line for a source; what it is sent back is in source.messages.
    public static int runCommand(MinecraftServer server, class_2168 source, String line) {
        return class_2170.execute(server.getCommandDispatcher(), source, line);
    }

    // The brewing recipes built at the last start.
    public static class_1845 brewingRecipes() {
        return brewingRecipes;
    }

    // ---- console host ----

    // args[0]: world folder (default ./run/world). Ticks 20 times a second; console lines are commands; "stop" saves and exits.
    public static void main(String[] args) throws Exception {
        Path worldDir = Paths.get(args.length > 0 ? args[0] : "run/world");
        MinecraftServer server = start(worldDir, false);
        for (class_3218 world : server.getWorlds()) world.randomTickSpeed = 3;
        class_2168 console = server.getCommandSource();
        System.out.println("Done! World: " + worldDir.toAbsolutePath() + ". Type a command, or \"stop\".");

        AtomicBoolean running = new AtomicBoolean(true);
        Thread ticker = new Thread(() -> {
            long next = System.nanoTime();
            while (running.get()) {
                try {
                    server.tick();
                } catch (Throwable t) {
                    System.err.println("Exception ticking the server:");
                    t.printStackTrace();
                }
                next += 50_000_000L;
                long wait = next - System.nanoTime();
                if (wait > 0) LockSupport.parkNanos(wait);
                else if (wait < -2_000_000_000L) next = System.nanoTime(); // too far behind: skip ahead
            }
        }, "Server thread");

        AtomicBoolean stopped = new AtomicBoolean(false);
        Runnable shutdown = () -> {
            if (!stopped.compareAndSet(false, true)) return;
            running.set(false);
            try {
                ticker.join();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            System.out.println("Stopping server");
            stop(server);
        };
        Runtime.getRuntime().addShutdownHook(new Thread(shutdown, "Server shutdown"));
        ticker.start();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String cmd = line.trim();
            if (cmd.isEmpty()) continue;
            if (cmd.equals("stop") || cmd.equals("/stop")) break;
            // Commands run on the server thread, between ticks.
            server.execute(() -> class_2170.execute(server.getCommandDispatcher(), console, cmd));
        }
        if (line == null) {
            // Console closed: keep running until the process is interrupted (the shutdown hook saves).
            ticker.join();
            return;
        }
        // Let the commands typed before "stop" run first, then stop ticking, save and exit.
        server.execute(() -> running.set(false));
        ticker.join();
        shutdown.run();
        System.exit(0);
    }
}
