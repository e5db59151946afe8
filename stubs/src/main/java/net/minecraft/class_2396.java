// Stand-in for Minecraft's ParticleType (class_2396): a named kind of particle.
package net.minecraft;

public abstract class class_2396<T extends class_2394> {
    protected class_2396(boolean alwaysShow) { }

    /** Registered id, or null before registration. */
    public class_2960 getId() { return class_7923.PARTICLE_TYPE.method_10221(this); }

    @Override
    public String toString() {
        class_2960 id = getId();
        return id != null ? id.toString() : super.toString();
    }
}
