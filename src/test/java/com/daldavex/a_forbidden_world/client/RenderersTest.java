/*
 * Renders client frames of a fresh client overworld and inspects what was drawn: the vertices per
 * render layer in lastFrame, and the items drawn by the item renderer. One test puts Hard as Rock
 * on an entity and checks for an extra stone-textured pass. The other sets an altar and beacon
 * reflectors up on the server and copies them to the client with sync(). It then checks entity
 * models, the altar's floating item and the beam quads.
 */
package com.daldavex.a_forbidden_world.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.effect.ModEffects;
import com.daldavex.a_forbidden_world.entity.ModEntities;
import com.daldavex.a_forbidden_world.item.ModItems;

import net.fabricmc.loader.impl.StandInServer;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2622;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_918;
import net.minecraft.server.MinecraftServer;

/** J44 the Hard as Rock feature; J45 a client frame draws the models, the altar's item and the reflector's beams. */
class RenderersTest {
    @TempDir
    Path dir;
    MinecraftServer server;
    class_310 client;
    class_638 world;

    @BeforeEach
    void start() {
        server = StandInServer.start(dir.resolve("world"), true);
        client = class_310.reset();
        world = AmbientParticlesTest.join(client, class_1937.field_25179);
    }

    /**
     * Entities are added at y 64, the player's height, at the given x and z.
     */
    class_1297 spawn(class_1299<?> type, double x, double z) {
        class_1297 entity = type.method_5883(world);
        entity.setPos(x, 64, z);
        world.method_8649(entity);
        return entity;
    }

    /**
     * Each call builds the layer again, and the lookup in lastFrame finds the vertices drawn with
     * the same texture.
     */
    static class_1921 modelLayer(String name) {
        return class_1921.getEntityCutoutNoCull(class_2960.method_60655("aforbiddenworld", "textures/entity/" + name + ".png"));
    }

    @Test
    void hardAsRockFeatureRedrawsTheModelOnlyWhileTheEffectIsOn() {
        class_1309 scorpion = (class_1309) spawn(ModEntities.RUSTY_SCORPION, 2, 0);
        // The stone layer reuses the model's texture.
        class_1921 stone = class_1921.method_23689(modelLayer("rusty_scorpion").texture);
        client.renderFrame(0.0f);
        int modelVertices = client.lastFrame.vertices(modelLayer("rusty_scorpion")).size();
        assertTrue(modelVertices > 0);
        assertTrue(client.lastFrame.vertices(stone).isEmpty());

        scorpion.method_6092(new class_1293(ModEffects.HARD_AS_ROCK, 200, 0));
        client.renderFrame(0.0f);
        // The normal pass keeps its vertex count while the effect is on, and the stone pass
        // repeats the model with the same number of vertices.
        assertEquals(modelVertices, client.lastFrame.vertices(modelLayer("rusty_scorpion")).size());
        assertEquals(modelVertices, client.lastFrame.vertices(stone).size());

        scorpion.method_6016(ModEffects.HARD_AS_ROCK);
        client.renderFrame(0.0f);
        assertTrue(client.lastFrame.vertices(stone).isEmpty());
    }

    // What the network does: the client gets the block and its block entity's update packet.
    static void sync(class_3218 from, class_638 to, class_2338 pos) {
        // The block is set first so that the client position has a block entity for the packet
        // data to be read into.
        to.method_8652(pos, from.method_8320(pos), 3);
        class_2622 packet = (class_2622) from.method_8321(pos).method_38235();
        to.method_8321(pos).read(packet.nbt, to.method_30349());
    }

    @Test
    void frameDrawsModelsAltarItemAndReflectorBeams() {
        class_3218 serverWorld = server.method_30002();
        class_3222 steve = server.addPlayer("Steve", serverWorld);

        // The altar gets its artifact on the server.
        class_2338 altar = new class_2338(3, 64, 0);
        serverWorld.method_8501(altar, ModBlocks.NETHER_ALTAR.method_9564());
        steve.setStackInHand(class_1268.field_5808, new class_1799(ModItems.DEFUNCT_ARTIFACT));
        // Using the artifact on the altar's top face puts it on the altar, server side.
        steve.useOnBlock(class_1268.field_5808, new class_3965(new class_243(3.5, 65, 0.5), class_2350.field_11036, altar, false));
        // Without this copy the client altar would have no item to draw.
        sync(serverWorld, world, altar);

        // A level 2 beacon under a reflector with a partner reflector on either side.
        for (int dy = 1; dy <= 2; dy++) {
            for (int dx = -dy; dx <= dy; dx++) {
                for (int dz = -dy; dz <= dy; dz++) {
                    serverWorld.method_8501(new class_2338(dx, 60 - dy, 10 + dz), class_2246.field_10085.method_9564());
                }
            }
        }
        serverWorld.method_8501(new class_2338(0, 60, 10), class_2246.BEACON.method_9564());
        class_2338 reflector = new class_2338(0, 62, 10);
        // The main reflector is two blocks above the beacon, with partners 3 blocks east and west.
        for (class_2338 pos : new class_2338[] {reflector, reflector.method_10069(3, 0, 0), reflector.method_10069(-3, 0, 0)}) {
            serverWorld.method_8501(pos, ModBlocks.REFLECTOR.method_9564());
        }
        // Ten server ticks pass before the reflector's state is copied to the client.
        StandInServer.tick(server, 10);
        sync(serverWorld, world, reflector);

        class_1297 scorpion = spawn(ModEntities.RUSTY_SCORPION, -2.5, 0.5);
        class_1297 scarab = spawn(ModEntities.SCARAB, 0.5, -2.5);

        client.renderFrame(0.0f);

        // Each model is drawn with its texture, standing where its entity stands (the camera is at 0.5, 64, 0.5).
        for (Object[] drawn : new Object[][] {{"rusty_scorpion", scorpion}, {"scarab", scarab}}) {
            List<class_4588.Vertex> vertices = client.lastFrame.vertices(modelLayer((String) drawn[0]));
            assertFalse(vertices.isEmpty(), (String) drawn[0]);
            class_1297 entity = (class_1297) drawn[1];
            for (class_4588.Vertex v : vertices) {
                // Positions are relative to the camera, so the scorpion at x -2.5 must be drawn
                // within 0.5 of -3. Both entities stand at the camera's height, which puts every y
                // between 0 and 1.
                assertEquals(entity.method_23317() - 0.5, v.x, 0.5);
                assertTrue(v.y >= 0 && v.y < 1, drawn[0] + " y " + v.y);
                assertEquals(entity.method_23321() - 0.5, v.z, 0.5);
            }
        }

        // The artifact floats 1.1 above the altar, in the fixed pose, at 0.6 scale.
        List<class_918.Rendered> items = client.method_1480().rendered;
        // Exactly one item is drawn in the frame, the altar's artifact.
        assertEquals(1, items.size());
        assertSame(ModItems.DEFUNCT_ARTIFACT, items.get(0).stack().method_7909());
        Vector3f at = items.get(0).matrix().getTranslation(new Vector3f());
        assertTrue(at.equals(new Vector3f(3, 1.1f, 0), 1e-5f), at.toString());
        assertEquals(0.6f, items.get(0).matrix().getScale(new Vector3f()).x, 1e-5f);

        // Two output beams: a cross of four quads each, in the core and the glow pass.
        class_2960 beam = class_2960.method_60655("minecraft", "textures/entity/beacon_beam.png");
        // Each beam is four quads of four vertices, 16 in all. Two beams give 32 in the core pass
        // and 32 in the glow pass.
        assertEquals(2 * 16, client.lastFrame.vertices(class_1921.method_23592(beam, false)).size());
        assertEquals(2 * 16, client.lastFrame.vertices(class_1921.method_23592(beam, true)).size());
    }
}
