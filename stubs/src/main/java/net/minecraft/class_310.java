// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, world, window and renderers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687; // world
    public class_746 field_1724; // player
    public class_437 currentScreen;
    private final class_1041 window = new class_1041(854, 480, 2.0);
    private final class_918 itemRenderer = new class_918();
    private Map<class_2591<?>, class_827<?>> blockEntityRenderers;
    private Map<class_1299<?>, class_897<?>> entityRenderers;
    public long ticks;
    public long frames;
    // What the last frame drew: world vertices by layer, and the HUD draws.
    public class_4597.Recording lastFrame;
    public class_332 lastHud;

    // getInstance
    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    // A fresh client (tests): drops the current one.
    public static class_310 reset() {
        instance = new class_310();
        return instance;
    }

    // getItemRenderer
    public class_918 method_1480() {
        return itemRenderer;
    }

    // getWindow
    public class_1041 method_22683() {
        return window;
    }

    // setScreen
    public void method_1507(class_437 screen) {
        // Only the screen is stored; the game also closes the old screen and initializes the new
        // one.
        currentScreen = screen;
    }

    // Puts the client in a world with a player (the player is added to the world).
    public void joinWorld(class_638 world, class_746 player) {
        field_1687 = world;
        field_1724 = player;
        if (world != null && player != null) world.method_8649(player);
    }

    // Builds every renderer from the registered factories, baking the registered model layers;
    // each living entity renderer is offered to the feature registration callback.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void reloadRenderers() {
        Map<class_5601, class_5607> models = new LinkedHashMap<>();
        EntityModelLayerRegistry.providers().forEach((layer, p) -> models.put(layer, p.createModelData()));
        class_5617.class_5618 entityContext = new class_5617.class_5618(itemRenderer, models);
        entityRenderers = new LinkedHashMap<>();
        for (Map.Entry<class_1299<?>, class_5617<?>> e : EntityRendererRegistry.factories().entrySet()) {
            class_897<?> renderer = e.getValue().create(entityContext);
            entityRenderers.put(e.getKey(), renderer);
            if (renderer instanceof class_922<?, ?> living) {
                LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper helper =
                        new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                            @Override
                            public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> feature) {
                                ((class_922) living).addFeature(feature);
                            }
                        };
                LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(
                        (class_1299) e.getKey(), living, helper, entityContext);
            }
        }
        blockEntityRenderers = class_5616.reload(new class_5614.class_5615(itemRenderer, models));
    }

    public Map<class_1299<?>, class_897<?>> getEntityRenderers() {
        if (entityRenderers == null) reloadRenderers();
        return entityRenderers;
    }

    public Map<class_2591<?>, class_827<?>> getBlockEntityRenderers() {
        if (blockEntityRenderers == null) reloadRenderers();
        return blockEntityRenderers;
    }

    public class_897<?> getEntityRenderer(class_1297 entity) {
        return getEntityRenderers().get(entity.getType());
    }

    public class_827<?> getBlockEntityRenderer(class_2586 blockEntity) {
        return getBlockEntityRenderers().get(blockEntity.method_11017());
    }

    // One client tick: the player, world time, display ticks around the player, then the tick events.
    // Other client-world entities are not ticked (the stand-in's client has no entity sync).
    public void clientTick() {
        ticks++;
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1687 != null) {
            if (field_1724 != null) field_1724.method_5773();
            field_1687.tickTime();
            if (field_1724 != null) {
                class_2338 p = field_1724.method_24515();
                field_1687.doRandomDisplayTicks(p.method_10263(), p.method_10264(), p.method_10260());
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    private record FrameContext() implements WorldRenderContext {
    }

    // One frame (only while in a world): entities and block entities into lastFrame, then
    // WorldRenderEvents.END, then the HUD callbacks into lastHud.
    public void renderFrame(float tickDelta) {
        frames++;
        // Without a world nothing is drawn here, not even the current screen, which the game still
        // renders.
        if (field_1687 == null) return;
        class_9779 counter = ignoreFreeze -> tickDelta;
        class_4587 matrices = new class_4587();
        lastFrame = new class_4597.Recording();
        renderWorld(tickDelta, matrices, lastFrame);
        WorldRenderEvents.END.invoker().onEnd(new FrameContext());
        lastHud = new class_332(this);
        HudRenderCallback.EVENT.invoker().onHudRender(lastHud, counter);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void renderWorld(float tickDelta, class_4587 matrices, class_4597 consumers) {
        class_243 camera = field_1724 != null ? field_1724.method_19538() : new class_243(0, 0, 0);
        for (class_1297 entity : new java.util.ArrayList<>(field_1687.entities())) {
            if (entity == field_1724) continue; // first person: the camera's own entity is not drawn
            class_897 renderer = getEntityRenderer(entity);
            if (renderer == null) continue;
            matrices.method_22903();
            // Current position and yaw are used; the game interpolates both with tickDelta, so
            // moving entities draw at their tick position here.
            matrices.method_22904(entity.method_23317() - camera.field_1352, entity.method_23318() - camera.field_1351,
                    entity.method_23321() - camera.field_1350);
            renderer.method_3936(entity, entity.method_36454(), tickDelta, matrices, consumers,
                    lightAt(entity.method_24515()));
            matrices.method_22909();
        }
        for (class_2586 be : new java.util.ArrayList<>(field_1687.blockEntities())) {
            class_827 renderer = getBlockEntityRenderer(be);
            // Every block entity with a renderer is drawn; the game skips those outside the
            // renderer's render distance.
            if (renderer == null) continue;
            class_2338 pos = be.method_11016();
            matrices.method_22903();
            matrices.method_22904(pos.method_10263() - camera.field_1352, pos.method_10264() - camera.field_1351,
                    pos.method_10260() - camera.field_1350);
            renderer.method_3569(be, tickDelta, matrices, consumers, lightAt(pos), class_4608.field_21444);
            matrices.method_22909();
        }
    }

    private int lightAt(class_2338 pos) {
        return class_765.method_23687(field_1687.method_8314(class_1944.field_9282, pos),
                field_1687.method_8314(class_1944.field_9284, pos));
    }
}
