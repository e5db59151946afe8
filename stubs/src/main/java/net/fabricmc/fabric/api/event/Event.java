// Stand-in for Fabric API's Event: a plain listener list whose invoker calls every registered listener.
package net.fabricmc.fabric.api.event;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public abstract class Event<T> {
    protected T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);

    // Registered listeners in order (read-only view).
    public abstract List<T> listeners();

    // An event whose invoker hands the live listener list to the combiner, e.g.
    // Event.of(list -> server -> { for (var l : list) l.onEndTick(server); }).
    public static <T> Event<T> of(Function<List<T>, T> combiner) {
        return new ListEvent<>(combiner);
    }

    private static final class ListEvent<T> extends Event<T> {
        private final List<T> list = new CopyOnWriteArrayList<>();

        ListEvent(Function<List<T>, T> combiner) {
            this.invoker = combiner.apply(list);
        }

        @Override
        public void register(T listener) {
            if (listener == null) throw new NullPointerException("listener");
            list.add(listener);
        }

        @Override
        public List<T> listeners() {
            return Collections.unmodifiableList(list);
        }
    }
}
