/*
 * Lights dust fire in the DustWorld server and checks its burning of a player, the Dried effect it
 * gives, and whether it stays or goes with its support. Each test gives the fire support, dust
 * rock below or dust sand beside it, and puts the player in or away from it. It then runs the
 * server with ticks. Taking the support away at the end removes the fire at once, with no server
 * tick in between.
 */
package com.daldavex.a_forbidden_world.dust;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.daldavex.a_forbidden_world.block.DustFireBlock;
import com.daldavex.a_forbidden_world.block.ModBlocks;
import com.daldavex.a_forbidden_world.damage.ModDamageSources;
import com.daldavex.a_forbidden_world.effect.ModEffects;

import net.minecraft.class_2246;
import net.minecraft.class_2338;

/** J10: dust fire burns what stands in it every 30 ticks and needs dust or solid ground. */
class DustFireTest extends DustWorld {
    /**
     * One fire position for all tests; supports are set relative to it.
     */
    final class_2338 fire = new class_2338(0, 64, 0);

    // As the dimensional distorter lights it (flag 2).
    private void light() {
        world.method_8652(fire, ModBlocks.DUST_FIRE.method_9564(), 2);
    }

    @Test
    void fireOnDustRockBurnsAPlayerAndGoesOutWithoutSupport() {
        world.method_8501(fire.method_10074(), ModBlocks.DUST_ROCK.method_9564());
        light();
        // Centres the player in the fire block.
        player.method_5808(0.5, 64.0, 0.5, 0.0f, 0.0f);
        ticks(30);

        // After 30 ticks exactly one burn has landed: health 20 becomes 19.
        assertEquals(19.0f, player.getHealth());
        assertTrue(player.getLastDamageSource().isOf(ModDamageSources.DUST_FIRE));
        // The first burn gives Dried for 60 ticks.
        assertEquals(60, player.method_6112(ModEffects.DRIED).method_5584());
        // ages on its own scheduled ticks
        assertTrue(world.isTickScheduled(fire, ModBlocks.DUST_FIRE));

        // No tick runs between clearing the rock and the check, so the fire goes within the
        // setBlock call itself.
        world.method_8501(fire.method_10074(), class_2246.field_10124.method_9564());
        assertTrue(world.method_8320(fire).method_26215());
    }

    @Test
    void damageLandsOnlyWhenTheEntitysAgeIsAMultipleOfThirty() {
        world.method_8501(fire.method_10074(), ModBlocks.DUST_ROCK.method_9564());
        light();
        // Starting away from the fire lets 20 ticks of age pass without a burn.
        player.method_5808(5.5, 64.0, 5.5, 0.0f, 0.0f);
        ticks(20);
        // stepping in at age 20: nothing until age 30, then every 30
        player.setPos(0.5, 64.0, 0.5);
        // Age 20 plus 9 ticks is 29, so still no damage; the next tick reaches 30 and burns.
        ticks(9);
        assertEquals(20.0f, player.getHealth());
        server.tick();
        assertEquals(19.0f, player.getHealth());
        // 29 more ticks reach age 59 with health unchanged; tick 60 burns a second time.
        ticks(29);
        assertEquals(19.0f, player.getHealth());
        server.tick();
        assertEquals(18.0f, player.getHealth());
        // dried time adds up: 60 + 60, less the 30 ticks between
        assertEquals(90, player.method_6112(ModEffects.DRIED).method_5584());
    }

    @Test
    void fireBesideDustStaysWithoutGroundAndAgesUntilTheDustGoes() {
        // Dust sand goes on the neighbour from method_10078, the side whose DustFireBlock.EAST
        // reads true after lighting.
        class_2338 dust = fire.method_10078();
        world.method_8501(dust, ModBlocks.DUST_SAND.method_9564());
        // Stone holds up the sand, while the fire itself has nothing solid below.
        world.method_8501(dust.method_10074(), class_2246.field_10340.method_9564());
        // Keeping the player away means nothing but the supports affects the fire.
        player.method_5808(5.5, 64.0, 5.5, 0.0f, 0.0f);
        light();
        assertTrue(world.method_8320(fire).method_11654(DustFireBlock.EAST));
        // After 1200 ticks the fire is still standing and its AGE has risen above 0.
        ticks(1200);
        assertTrue(world.method_8320(fire).method_27852(ModBlocks.DUST_FIRE));
        assertTrue(world.method_8320(fire).method_11654(DustFireBlock.AGE) > 0);

        // plain stone beside it is no support
        world.method_8501(dust, class_2246.field_10340.method_9564());
        // Replacing the sand removes the fire with no tick needed.
        assertTrue(world.method_8320(fire).method_26215());
    }
}
