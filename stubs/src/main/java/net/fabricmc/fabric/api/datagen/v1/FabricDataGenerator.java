// Stand-in for Fabric API's FabricDataGenerator: collects the providers a datagen entrypoint adds (none for this mod).
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
