// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, and what it is sent back.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 implements class_8839<class_2168>, class_2172 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_1297 entity;   // null for the console
    private final class_243 position;
    private final int level;
    private final String name;
    /** Every line sent to this source; errors start with "[error] ". */
    public final List<String> messages;

    public class_2168(MinecraftServer server, class_3218 world, class_1297 entity, class_243 position, int level, String name) {
        this(server, world, entity, position, level, name, new ArrayList<>());
    }

    private class_2168(MinecraftServer server, class_3218 world, class_1297 entity, class_243 position, int level, String name,
                       List<String> messages) {
        this.server = server;
        this.world = world;
        this.entity = entity;
        this.position = position;
        this.level = level;
        this.name = name;
        this.messages = messages;
    }

    /** The server console: operator level 4, in the overworld; what it is sent is also printed. */
    public static class_2168 console(MinecraftServer server) {
        return new class_2168(server, server.method_30002(), null, class_243.ZERO, 4, "Server");
    }

    /** The same source at another permission level (sharing the message list). */
    public class_2168 withLevel(int newLevel) {
        return new class_2168(server, world, entity, position, newLevel, name, messages);
    }

    public MinecraftServer method_9211() { return server; }

    @Override
    public boolean method_9259(int required) { return level >= required; }

    /** broadcastToOps is not passed on: there are no other operators to tell. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        send(feedback.get(), "");
    }

    /** An error reply (red in the game): recorded with the "[error] " prefix. */
    public void method_9213(class_2561 message) {
        send(message, "[error] ");
    }

    private void send(class_2561 text, String prefix) {
        String line = prefix + text.getString();
        messages.add(line);
        if (entity == null) System.out.println(line);
        else if (entity instanceof class_1657 player) player.method_7353(text, false);
    }
}
