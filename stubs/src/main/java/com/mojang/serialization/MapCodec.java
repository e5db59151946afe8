// Stand-in for DataFixerUpper's MapCodec: here only a named factory that makes the value from its input.
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
    private MapCodec(Function<Object, ? extends A> factory) { }

    /** A codec whose decode step is the given factory (e.g. block settings -> block). */
    @SuppressWarnings("unchecked")
    public static <P, A> MapCodec<A> ofFactory(Function<P, ? extends A> factory) {
        return new MapCodec<>((Function<Object, ? extends A>) (Function<?, ? extends A>) factory);
    }
}
