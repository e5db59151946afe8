// Stand-in for Minecraft's EntityView (class_1924): entity queries.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1924 {
    // getEntitiesByClass
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    // getPlayers
    List<? extends class_1657> method_18456();

    // getClosestPlayer: nearest player within maxDistance (negative = any distance)
    default class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 best = null;
        double bestSq = Double.MAX_VALUE;
        for (class_1657 p : method_18456()) {
            // The game skips spectators here; this skips the entity itself and removed players
            // instead.
            if (p == entity || p.method_31481()) continue;
            double d = p.method_5858(entity);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < bestSq) {
                best = p;
                bestSq = d;
            }
        }
        return best;
    }
}
