// Stand-in for Brigadier's CommandContext: the source and the line being run.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;

import java.util.List;

public class CommandContext<S> {
    private final S source;
    private final String input;
    private final List<CommandNode<S>> nodes;

    public CommandContext(S source, String input, List<CommandNode<S>> nodes) {
        this.source = source;
        this.input = input;
        this.nodes = List.copyOf(nodes);
    }

    public S getSource() { return source; }
    public String getInput() { return input; }
    public List<CommandNode<S>> getNodes() { return nodes; }
}
