// Stand-in for Brigadier's CommandContext: the source and the line being run.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;

import java.util.List;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source, String input, List<CommandNode<S>> nodes) {
        this.source = source;
    }

    public S getSource() { return source; }
}
