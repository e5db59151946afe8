// Stand-in for Minecraft's BeaconBlock (class_2238): the beacon, with its block entity and a white beam colour.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Beacon block: makes the beacon block entity, ticks it only for the beacon type, white beam.
 */
public class class_2238 extends class_2237 implements class_4275 {
    public static final MapCodec<class_2238> CODEC = method_54094(class_2238::new);

    public class_2238(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<class_2238> method_53969() { return CODEC; }

    @Override
    public class_1767 method_10622() { return class_1767.WHITE; }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2580(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return type == class_2591.BEACON ? (class_5558<T>) (class_5558<class_2580>) class_2580::tick : null;
    }
}
