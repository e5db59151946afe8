// Stand-in for Minecraft's PlayerManager (class_3324): the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    /**
     * Always 10 here; in the game, the server's view-distance setting decides it.
     */
    private int viewDistance = 10;

    public class_3324(MinecraftServer server) { }

    // getPlayerList
    public List<class_3222> method_14571() { return players; }

    // getViewDistance (in chunks)
    public int method_14568() { return viewDistance; }

    public void add(class_3222 player) { if (!players.contains(player)) players.add(player); }

    public void replace(class_3222 oldPlayer, class_3222 newPlayer) {
        int i = players.indexOf(oldPlayer);
        if (i >= 0) players.set(i, newPlayer);
        else players.add(newPlayer);
    }
}
