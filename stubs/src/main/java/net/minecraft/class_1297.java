// Stand-in for Minecraft's Entity (class_1297): position, velocity, rotation, box, fire, age, portal use; only what this mod calls plus host ticking.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_5568, class_1275 {
    // Ticks an entity waits after a portal trip before it may use a portal again.
    public static final int PORTAL_COOLDOWN = 300;

    private final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    public final class_5819 field_5974; // random
    private double x, y, z;
    public double field_6014, prevY, field_5969; // prevX, prevY, prevZ
    public double field_6038, lastRenderY, field_5989; // lastRenderX/Y/Z
    public int field_6012; // age
    public boolean field_6037; // velocityModified
    private class_243 velocity = class_243.ZERO;
    private class_243 movementMultiplier = class_243.ZERO;
    private float yaw, pitch;
    private int fireTicks;
    private boolean removed;
    private boolean sneaking;
    private boolean movedSinceTick;
    private class_2561 customName;
    // Portal hand-off: the portal touched this tick and where; the tick then moves the entity.
    private class_9797 pendingPortal;
    private class_2338 pendingPortalPos;
    private int portalTicks;
    private int portalCooldown;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_5974 = world != null && world.field_9229 != null ? new class_5819(world.field_9229.nextLong()) : class_5819.create();
    }

    public class_1299<?> getType() {
        return type;
    }

    // ---- position -------------------------------------------------------------------------

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    // Host: sets the position only (previous position untouched).
    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Host: a move between ticks (player input, tests): previous position becomes the old one and
    // stays so through the next tick, so movement checks see it.
    public void setPos(double x, double y, double z) {
        this.field_6014 = this.x;
        this.prevY = this.y;
        this.field_5969 = this.z;
        this.field_6038 = this.x;
        this.lastRenderY = this.y;
        this.field_5989 = this.z;
        this.movedSinceTick = true;
        setPosition(x, y, z);
    }

    // refreshPositionAndAngles: position, previous position and rotation at once.
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        resetPrevPosition();
        method_36456(yaw);
        method_36457(pitch);
    }

    protected void resetPrevPosition() {
        field_6014 = field_6038 = x;
        prevY = lastRenderY = y;
        field_5969 = field_5989 = z;
    }

    @Override
    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public class_1923 method_31476() {
        return new class_1923(method_24515());
    }

    // getBlockStateAtPos
    public class_2680 method_55667() {
        return world.method_8320(method_24515());
    }

    public float getWidth() {
        return type.getWidth();
    }

    public float method_17682() {
        return type.getHeight();
    }

    public float getStandingEyeHeight() {
        return method_17682() * 0.85f;
    }

    @Override
    public class_238 method_5829() {
        double hw = getWidth() / 2.0;
        return new class_238(x - hw, y, z - hw, x + hw, y + method_17682(), z + hw);
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    // ---- velocity and movement ------------------------------------------------------------

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double vx, double vy, double vz) {
        method_18799(new class_243(vx, vy, vz));
    }

    // slowMovement: the next move is scaled by this multiplier and velocity is cleared.
    public void method_5844(class_2680 state, class_243 multiplier) {
        this.movementMultiplier = multiplier;
    }

    public class_243 getMovementMultiplier() {
        return movementMultiplier;
    }

    // Host: one plain move by the current velocity (no collisions, no gravity), scaled by a
    // pending slowMovement multiplier.
    public void move() {
        class_243 delta = velocity;
        if (movementMultiplier.method_1027() > 1.0E-7) {
            delta = new class_243(delta.field_1352 * movementMultiplier.field_1352,
                    delta.field_1351 * movementMultiplier.field_1351, delta.field_1350 * movementMultiplier.field_1350);
            movementMultiplier = class_243.ZERO;
            velocity = class_243.ZERO;
        }
        if (delta.method_1027() > 0) {
            setPosition(x + delta.field_1352, y + delta.field_1351, z + delta.field_1350);
        }
    }

    // ---- rotation -------------------------------------------------------------------------

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        if (Float.isFinite(yaw)) {
            this.yaw = yaw % 360.0f;
        }
    }

    public void method_36457(float pitch) {
        if (Float.isFinite(pitch)) {
            this.pitch = Math.max(-90.0f, Math.min(90.0f, pitch % 360.0f));
        }
    }

    // changeLookDirection: mouse deltas turned into degrees (0.15 per unit).
    public void method_5872(double cursorDeltaX, double cursorDeltaY) {
        method_36456(yaw + (float) cursorDeltaX * 0.15f);
        method_36457(pitch + (float) cursorDeltaY * 0.15f);
    }

    // getRotationVec: unit look vector from pitch and yaw.
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        double yw = Math.toRadians(-yaw);
        double cy = Math.cos(yw), sy = Math.sin(yw), cp = Math.cos(p), sp = Math.sin(p);
        return new class_243(sy * cp, -sp, cy * cp);
    }

    // getCameraPosVec: the eye position.
    public class_243 method_5836(float tickDelta) {
        return new class_243(x, y + getStandingEyeHeight(), z);
    }

    // ---- state ----------------------------------------------------------------------------

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world == null ? null : world.method_8503();
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31481() {
        return removed;
    }

    public boolean isAlive() {
        return !removed;
    }

    @Override
    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43471(type.getTranslationKey());
    }

    // ---- fire and water -------------------------------------------------------------------

    public void method_5639(float seconds) {
        setFireTicks(Math.max(fireTicks, (int) (seconds * 20.0f)));
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        this.fireTicks = ticks;
    }

    public void extinguish() {
        fireTicks = 0;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    // isTouchingWater: any block the box overlaps holds water.
    public boolean method_5799() {
        class_238 box = method_5829();
        for (int bx = (int) Math.floor(box.minX); bx <= (int) Math.floor(box.maxX - 1.0E-7); bx++) {
            for (int by = (int) Math.floor(box.minY); by <= (int) Math.floor(box.maxY - 1.0E-7); by++) {
                for (int bz = (int) Math.floor(box.minZ); bz <= (int) Math.floor(box.maxZ - 1.0E-7); bz++) {
                    if (world.method_8316(new class_2338(bx, by, bz)).method_15767(class_3486.field_15517)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // isWet: in water, or standing in rain.
    public boolean method_5637() {
        return method_5799() || isBeingRainedOn();
    }

    protected boolean isBeingRainedOn() {
        // Raining, and nothing that blocks movement above the entity's block (used by dried).
        return world.raining && y >= class_2902.topY(world, (int) Math.floor(x), (int) Math.floor(z));
    }

    // ---- damage and sounds ----------------------------------------------------------------

    // Plain entities take no damage; living ones override.
    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_8396(null, method_24515(), sound, getSoundCategory(), volume, pitch);
    }

    public class_3419 getSoundCategory() {
        return class_3419.NEUTRAL;
    }

    // ---- portals and teleport -------------------------------------------------------------

    public boolean method_5822(boolean allowVehicles) {
        return isAlive();
    }

    // tryUsePortal: remembered; this entity's next tick asks the portal for a target and moves.
    public void method_60697(class_9797 portal, class_2338 pos) {
        if (portalCooldown > 0) {
            portalCooldown = PORTAL_COOLDOWN;
            return;
        }
        pendingPortal = portal;
        pendingPortalPos = pos.method_10062();
    }

    // Sends the entity once it has stood in the portal for the portal's delay (0 = at once).
    protected void tickPortal() {
        if (portalCooldown > 0) {
            portalCooldown--;
        }
        class_9797 portal = pendingPortal;
        class_2338 pos = pendingPortalPos;
        pendingPortal = null;
        pendingPortalPos = null;
        if (portal == null || !(world instanceof class_3218 serverWorld) || !method_5822(false)) {
            portalTicks = 0;
            return;
        }
        if (portalTicks++ < portal.getPortalDelay(serverWorld, this)) {
            return;
        }
        portalTicks = 0;
        class_5454 target = portal.method_60770(serverWorld, this, pos);
        if (target != null) {
            teleportTo(target);
            portalCooldown = PORTAL_COOLDOWN;
        }
    }

    // Host: moves to a teleport target (same or other world).
    public class_1297 teleportTo(class_5454 target) {
        class_243 p = target.comp_2821();
        if (method_48105(target.comp_2820(), p.field_1352, p.field_1351, p.field_1350, Set.of(),
                target.comp_2823(), target.comp_2824())) {
            method_18799(target.comp_2822());
            if (target.comp_2829() != null) {
                target.comp_2829().onTransition(this);
            }
        }
        return this;
    }

    // teleport: within the world it just moves; to another world the entity is taken out of this
    // world and added to the other one.
    public boolean method_48105(class_3218 destination, double x, double y, double z, Set<?> flags, float yaw,
            float pitch) {
        if (destination != world) {
            // The old world drops entities whose world is no longer itself.
            world = destination;
            method_5808(x, y, z, yaw, pitch);
            destination.method_8649(this);
        } else {
            method_5808(x, y, z, yaw, pitch);
        }
        return true;
    }

    // interact: what a player's use on this entity does; plain entities pass.
    public class_1269 interact(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    // ---- items ----------------------------------------------------------------------------

    // dropItem: one item, yOffset blocks above the feet.
    public class_1542 method_5870(class_1935 item, int yOffset) {
        return dropStack(new class_1799(item), yOffset);
    }

    // dropStack: the whole stack at the feet.
    public class_1542 method_5775(class_1799 stack) {
        return dropStack(stack, 0.0f);
    }

    public class_1542 dropStack(class_1799 stack, float yOffset) {
        if (stack.method_7960() || world.field_9236) {
            return null;
        }
        class_1542 entity = new class_1542(world, x, y + yOffset, z, stack);
        world.method_8649(entity);
        return entity;
    }

    // ---- tick -----------------------------------------------------------------------------

    // tick: the base work every entity does.
    public void method_5773() {
        baseTick();
    }

    public void baseTick() {
        if (!movedSinceTick) {
            resetPrevPosition();
        }
        movedSinceTick = false;
        field_6012++;
        if (fireTicks > 0) {
            if (method_5799()) {
                fireTicks = 0;
            } else {
                fireTicks--;
            }
        }
        tickPortal();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + type + " at " + x + ", " + y + ", " + z + "]";
    }
}
