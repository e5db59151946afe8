// Stand-in for Minecraft's CommandManager (class_2170): literal() and running a typed line.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /**
     * Runs one command line (a leading "/" is dropped) for the source. A syntax or permission
     * failure, or an exception thrown by the command, is sent to the source as an error; returns 0 then.
     */
    public static int execute(CommandDispatcher<class_2168> dispatcher, class_2168 source, String line) {
        String command = line.startsWith("/") ? line.substring(1) : line;
        try {
            return dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
            return 0;
        }
    }

    /** Which servers a command registration is for. */
    public enum class_5364 {
        DEDICATED,
        INTEGRATED
    }
}
