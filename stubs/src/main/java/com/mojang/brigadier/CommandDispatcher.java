// Stand-in for Brigadier's CommandDispatcher: a literal command tree and dispatch of a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Runs a line of space-separated words: each word must name a child the source may use;
     * the last node reached must have a command.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        List<CommandNode<S>> path = new ArrayList<>();
        int cursor = 0;
        while (cursor < input.length()) {
            if (input.charAt(cursor) == ' ') {
                cursor++;
                continue;
            }
            int end = input.indexOf(' ', cursor);
            if (end < 0) end = input.length();
            String word = input.substring(cursor, end);
            // Only literal children are looked up, by the exact word between spaces; unlike
            // Brigadier, argument nodes are never parsed, so any typed value fails here.
            CommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) {
                String msg = node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command";
                throw new CommandSyntaxException(msg, input, node == root ? cursor : end);
            }
            node = child;
            path.add(node);
            cursor = end;
        }
        if (node == root || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error", input, input.length());
        }
        return node.getCommand().run(new CommandContext<>(source, input, path));
    }
}
