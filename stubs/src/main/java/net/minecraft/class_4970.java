// Stand-in for Minecraft's AbstractBlock (class_4970): settings, default block behaviour, and the block state (class_4971).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;
    private class_5321<class_52> lootTableKey;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> blockFromSettings) {
        return MapCodec.ofFactory(blockFromSettings);
    }

    // asItem: the block item registered for this block (class_1747 fills class_1792.BLOCK_ITEMS), else the item with the same id.
    public class_1792 method_8389() {
        class_1792 item = class_1792.BLOCK_ITEMS.get((class_2248) this);
        if (item != null) return item;
        // Minecraft looks only in BLOCK_ITEMS and gives air for a block with no item. The fallback
        // to the item registered under the block's own id, and the null for a block with no id,
        // are this stub's own.
        class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
        return id == null ? null : class_7923.field_41178.method_10223(id);
    }

    // ---- default behaviour; the world calls these (directly or through the state) in Minecraft's situations ----

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected boolean method_9542(class_2680 state) {
        return settings.randomTicks;
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? state.getOutlineShape(world, pos, context) : class_259.method_1073();
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                     class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    // getDroppedStacks: rolls the block's loot table (none when it drops nothing).
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        class_5321<class_52> key = method_26162();
        if (key == null) return List.of();
        class_3218 world = builder.getWorld();
        class_52 table = world.method_8503().method_58576().method_58295(key);
        if (table == null) return List.of();
        builder.method_51874(class_181.field_1224, state);
        return table.method_51879(builder.method_51875(class_176.BLOCK), world.method_8409().nextLong());
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos,
                               boolean notify) {
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    // canReplace: replaceable blocks give way, except to more of the same block.
    protected boolean method_9616(class_2680 state, class_1750 context) {
        class_1799 stack = context.method_8041();
        return state.method_45474() && (stack.method_7960() || !stack.method_31574(this.method_8389()));
    }

    /** Host-side: called when the block at pos is replaced by newState (before the new block's onBlockAdded). */
    protected void onStateReplaced(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
    }

    /** Host-side: the fluid in this state (none by default). */
    protected class_3610 getFluidState(class_2680 state) {
        return class_3610.EMPTY;
    }

    /** Host-side: whether the given face of this state is a full solid square. */
    protected boolean isSideSolidFullSquare(class_2680 state, class_1922 world, class_2338 pos, class_2350 side) {
        // The side argument is ignored here: this asks whether the whole collision shape is a full
        // cube. Minecraft checks only the given face, so a bottom slab's bottom face counts as
        // full there but not here.
        return class_2248.method_9614(state.method_26220(world, pos));
    }

    /** Host-side: use without an item action (Minecraft's onUse); PASS by default. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    // getLootTableKey: <ns>:blocks/<path>, the copied block's with dropsLike, none with dropsNothing.
    public class_5321<class_52> method_26162() {
        // A block that drops nothing gets null here, where Minecraft's getLootTableKey gives the
        // LootTables.EMPTY key instead.
        if (settings.dropsNothing) return null;
        if (settings.dropsLike != null) return settings.dropsLike.method_26162();
        if (lootTableKey == null) {
            class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
            if (id == null) return null;
            lootTableKey = class_5321.method_29179(class_7924.LOOT_TABLE,
                    class_2960.method_60655(id.method_12836(), "blocks/" + id.method_12832()));
        }
        return lootTableKey;
    }

    // ---------------------------------------------------------------------------------------------

    public enum class_2250 {
        NONE,
        field_10657 // XZ
    }

    public static class class_2251 {
        public float hardness;
        public float resistance;
        public boolean collidable = true;
        public boolean opaque = true;
        public boolean replaceable;
        public boolean air;
        public boolean randomTicks;
        public boolean requiresTool;
        public boolean dropsNothing;
        public class_2248 dropsLike;
        public float velocityMultiplier = 1.0F;
        public ToIntFunction<class_2680> luminance = state -> 0;
        public class_2498 sounds;
        public class_2250 offsetType = class_2250.NONE;

        protected class_2251() {}

        public static class_2251 method_9637() { return new class_2251(); }

        // copy: the other block's settings (not its loot).
        public static class_2251 method_9630(class_4970 block) {
            class_2251 from = block.settings;
            class_2251 s = new class_2251();
            s.hardness = from.hardness;
            s.resistance = from.resistance;
            s.collidable = from.collidable;
            s.opaque = from.opaque;
            s.replaceable = from.replaceable;
            s.air = from.air;
            s.randomTicks = from.randomTicks;
            s.requiresTool = from.requiresTool;
            s.velocityMultiplier = from.velocityMultiplier;
            s.luminance = from.luminance;
            s.sounds = from.sounds;
            s.offsetType = from.offsetType;
            return s;
        }

        public class_2251 method_9618() { return method_9632(0.0F); }

        public class_2251 method_9626(class_2498 sounds) { this.sounds = sounds; return this; }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }

        public class_2251 method_9634() { this.collidable = false; this.opaque = false; return this; }

        public class_2251 method_16228(class_2248 source) { this.dropsLike = source; return this; }

        public class_2251 method_22488() { this.opaque = false; return this; }

        public class_2251 method_23351(float multiplier) { this.velocityMultiplier = multiplier; return this; }

        public class_2251 method_29292() { this.requiresTool = true; return this; }

        public class_2251 method_42327() { this.dropsNothing = true; return this; }

        public class_2251 method_49229(class_2250 offsetType) { this.offsetType = offsetType; return this; }

        public class_2251 method_51371() { this.replaceable = true; return this; }

        // Host-side settings for the vanilla blocks.
        public class_2251 air() { this.air = true; return this; }

        public class_2251 ticksRandomly() { this.randomTicks = true; return this; }
    }

    // ---------------------------------------------------------------------------------------------

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values, class_2689<class_2248, ?> manager) {
            super(block, values, manager);
        }

        private class_2680 self() { return (class_2680) this; }

        public class_2248 method_26204() { return owner; }

        public boolean method_27852(class_2248 block) { return owner == block; }

        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(owner); }

        public boolean method_26215() { return owner.settings.air; }

        public boolean method_45474() { return owner.settings.replaceable; }

        public boolean method_26225() { return owner.settings.opaque; }

        public boolean method_51366() { return owner.settings.collidable && !owner.settings.air; }

        public class_3610 method_26227() { return owner.getFluidState(self()); }

        public boolean method_26184(class_4538 world, class_2338 pos) { return owner.method_9558(self(), world, pos); }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.method_9549(self(), world, pos, class_3726.absent());
        }

        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
            return owner.isSideSolidFullSquare(self(), world, pos, side);
        }

        // isSolidBlock: an opaque, collidable full cube.
        public boolean method_26212(class_1922 world, class_2338 pos) {
            return owner.settings.opaque && owner.settings.collidable && class_2248.method_9614(method_26220(world, pos));
        }

        // calcBlockBreakingDelta: the share of the block broken per tick by this player.
        public float method_26165(class_1657 player, class_1922 world, class_2338 pos) {
            float hardness = owner.settings.hardness;
            if (hardness < 0.0F) return 0.0F;
            if (hardness == 0.0F) return 1.0F;
            // Minecraft's breaking speed also weighs efficiency, haste, mining fatigue, being
            // underwater and being off the ground, and it decides harvesting by whether the tool
            // suits the block. This stub uses only the held tool's raw speed and treats any speed
            // above 1 as able to harvest.
            class_1799 tool = player.method_6047();
            float speed = tool.method_7960() ? 1.0F : tool.method_7909().method_58404(tool, self());
            boolean canHarvest = !owner.settings.requiresTool || speed > 1.0F;
            return speed / hardness / (canHarvest ? 30.0F : 100.0F);
        }

        // ---- host-side delegates (Yarn names): the world drives the block through these ----
        public int getLuminance() { return owner.settings.luminance.applyAsInt(self()); }

        public class_265 getOutlineShape(class_1922 world, class_2338 pos, class_3726 context) {
            return owner.method_9530(self(), world, pos, context);
        }

        public void onBlockAdded(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
            owner.method_9615(self(), world, pos, oldState, notify);
        }

        public void onStateReplaced(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            owner.onStateReplaced(self(), world, pos, newState, moved);
        }

        public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
            return owner.method_55766(self(), world, hit.method_17777(), player, hit);
        }
    }
}
