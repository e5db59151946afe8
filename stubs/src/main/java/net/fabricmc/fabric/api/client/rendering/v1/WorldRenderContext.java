// Stand-in for Fabric API's WorldRenderContext: what a world-render listener can read about the frame.
package net.fabricmc.fabric.api.client.rendering.v1;

public interface WorldRenderContext {
}
