// Stand-in for Minecraft's LootTable (class_52): pools rolled with a seeded random; also holds the loaded tables.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;

public final class class_52 {
    public static final class_52 EMPTY = new class_52(class_176.EMPTY, List.of());

    // Tables loaded so far, by key; built on first lookup.
    private static final Map<class_5321<class_52>, class_52> LOADED = new HashMap<>();
    // Called for every built-in (minecraft:) table as it loads; the Fabric host fires LootTableEvents.MODIFY here.
    public static BiConsumer<class_5321<class_52>, class_53> onLoad = (key, builder) -> { };

    private final class_176 type;
    private final List<class_55> pools;

    private class_52(class_176 type, List<class_55> pools) {
        this.type = type;
        this.pools = pools;
    }

    public class_176 method_322() {
        return type;
    }

    public List<class_55> getPools() {
        return pools;
    }

    public ObjectArrayList<class_1799> method_51879(class_8567 parameters, long seed) {
        ObjectArrayList<class_1799> out = new ObjectArrayList<>();
        // The seed feeds java.util.Random after mixing, so a given seed rolls different items than
        // in Minecraft, which seeds its own random type from it.
        Random random = new Random(mix(seed));
        for (class_55 pool : pools) {
            pool.addGeneratedLoot(out::add, parameters, random);
        }
        return out;
    }

    // Spreads nearby seeds apart (SplitMix64 finaliser), so seeds 0, 1, 2... give unrelated rolls.
    private static long mix(long seed) {
        long z = seed + 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    // The table for a key: data/<ns>/loot_table/<path>.json on the classpath, else the vanilla tables declared
    // below (empty ones for other minecraft: keys); each passes through onLoad. Anything else gives EMPTY.
    public static synchronized class_52 lookup(class_5321<class_52> key) {
        class_52 table = LOADED.get(key);
        if (table == null) {
            class_2960 id = key.method_29177();
            class_53 builder = LootJson.read(id);
            if (builder == null) {
                if (!"minecraft".equals(id.method_12836())) {
                    return EMPTY;
                }
                builder = VanillaLoot.builderFor(id.method_12832());
            }
            onLoad.accept(key, builder);
            table = builder.build();
            LOADED.put(key, table);
        }
        return table;
    }

    // Forgets loaded tables (a new server start loads them again).
    public static synchronized void reload() {
        LOADED.clear();
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();
        private class_176 type = class_176.EMPTY;

        public class_53() {
        }

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }

        public class_53 type(class_176 type) {
            this.type = type;
            return this;
        }

        public class_52 build() {
            return new class_52(type, List.copyOf(pools));
        }
    }

    // The vanilla tables the mod relies on, declared once: leaves (sapling 5%, 1-2 sticks 2%, oak and dark oak
    // also an apple 0.5%); entity tables are of type ENTITY, other block tables of type BLOCK, both without pools.
    static final class VanillaLoot {
        private static final String[] WOODS = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "cherry"};

        static class_53 builderFor(String path) {
            class_53 b = new class_53();
            if (path.startsWith("entities/")) {
                return b.type(class_176.ENTITY);
            }
            if (!path.startsWith("blocks/")) {
                return b;
            }
            b.type(class_176.BLOCK);
            class_1792 stick = class_1802.field_8600; // loads the vanilla items first
            // No pool here drops the leaves block itself for shears or silk touch, and no chance
            // rises with fortune, as they do in Minecraft's leaves tables.
            for (String wood : WOODS) {
                if (path.equals("blocks/" + wood + "_leaves")) {
                    class_1792 sapling = class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", wood + "_sapling"));
                    // Jungle leaves get this 5% too, where Minecraft's jungle sapling chance
                    // without fortune is 2.5%.
                    b.method_336(class_55.method_347().method_356(class_219.method_932(0.05F)).method_351(class_77.method_411(sapling)));
                    b.method_336(class_55.method_347().method_356(class_219.method_932(0.02F))
                            .method_351(class_77.method_411(stick).count(1.0F, 2.0F)));
                    if (wood.equals("oak") || wood.equals("dark_oak")) {
                        b.method_336(class_55.method_347().method_356(class_219.method_932(0.005F))
                                .method_351(class_77.method_411(class_1802.APPLE)));
                    }
                }
            }
            return b;
        }
    }

    // Reads the plain parts of a loot table JSON: pools with rolls, conditions and entries (item, alternatives),
    // set_count (those with conditions after the plain count), and the conditions random_chance, table_bonus
    // (first chance), survives_explosion, inverted, block_state_property (exact values); any other condition
    // (match_tool, ...) is not met.
    static final class LootJson {
        static class_53 read(class_2960 id) {
            String path = "data/" + id.method_12836() + "/loot_table/" + id.method_12832() + ".json";
            java.io.InputStream in = class_52.class.getClassLoader().getResourceAsStream(path);
            if (in == null) {
                return null;
            }
            try (java.io.Reader r = new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)) {
                com.google.gson.JsonObject root = com.google.gson.JsonParser.parseReader(r).getAsJsonObject();
                class_53 b = new class_53();
                String type = root.has("type") ? root.get("type").getAsString() : "";
                b.type(type.endsWith("block") ? class_176.BLOCK : type.endsWith("entity") ? class_176.ENTITY : class_176.EMPTY);
                if (root.has("pools")) {
                    for (com.google.gson.JsonElement e : root.getAsJsonArray("pools")) {
                        b.method_336(pool(e.getAsJsonObject()));
                    }
                }
                return b;
            } catch (java.io.IOException | RuntimeException e) {
                throw new IllegalStateException("Bad loot table " + path, e);
            }
        }

        private static class_55.class_56 pool(com.google.gson.JsonObject o) {
            class_55.class_56 pool = class_55.method_347();
            if (o.has("rolls")) {
                pool.method_352(number(o.get("rolls")));
            }
            for (class_5341 c : conditions(o)) {
                pool.method_356(() -> c);
            }
            for (com.google.gson.JsonElement e : o.getAsJsonArray("entries")) {
                class_79 entry = entry(e.getAsJsonObject());
                pool.method_351(new class_79.class_80() {
                    @Override
                    public class_79 build() {
                        return entry;
                    }
                });
            }
            return pool;
        }

        private static class_79 entry(com.google.gson.JsonObject o) {
            String type = o.has("type") ? o.get("type").getAsString() : "minecraft:item";
            List<class_5341> conditions = conditions(o);
            if (type.endsWith("alternatives")) {
                List<class_79> children = new ArrayList<>();
                for (com.google.gson.JsonElement c : o.getAsJsonArray("children")) {
                    children.add(entry(c.getAsJsonObject()));
                }
                return new class_79(conditions) {
                    @Override
                    public int getWeight() {
                        return 1;
                    }

                    @Override
                    public void generateLoot(java.util.function.Consumer<class_1799> out, class_8567 p, Random random) {
                        for (class_79 child : children) {
                            if (child.test(p, random)) {
                                child.generateLoot(out, p, random);
                                return;
                            }
                        }
                    }
                };
            }
            // An entry type that does not end in item, such as tag, empty or loot_table, becomes
            // an entry for air here, while Minecraft expands the tag, drops nothing or rolls the
            // nested table.
            class_85.class_86 item = class_77.method_411(class_7923.field_41178.method_10223(class_2960.method_60654(
                    type.endsWith("item") ? o.get("name").getAsString() : "minecraft:air")));
            if (o.has("weight")) {
                item.weight(o.get("weight").getAsInt());
            }
            if (o.has("functions")) {
                // Only set_count is applied: other functions such as apply_bonus or
                // explosion_decay are skipped, and set_count's add flag is ignored, unlike
                // Minecraft.
                for (com.google.gson.JsonElement f : o.getAsJsonArray("functions")) {
                    com.google.gson.JsonObject fo = f.getAsJsonObject();
                    if (fo.get("function").getAsString().endsWith("set_count") && fo.has("conditions")) {
                        item.countIf(conditions(fo), number(fo.get("count")));
                    }
                    if (fo.get("function").getAsString().endsWith("set_count") && !fo.has("conditions")) {
                        com.google.gson.JsonElement count = fo.get("count");
                        if (count.isJsonObject() && count.getAsJsonObject().has("min")) {
                            item.count(count.getAsJsonObject().get("min").getAsFloat(), count.getAsJsonObject().get("max").getAsFloat());
                        } else {
                            float n = count.isJsonObject() ? count.getAsJsonObject().get("value").getAsFloat() : count.getAsFloat();
                            item.count(n, n);
                        }
                    }
                }
            }
            for (class_5341 c : conditions) {
                item.conditionally(() -> c);
            }
            return item.build();
        }

        private static List<class_5341> conditions(com.google.gson.JsonObject o) {
            List<class_5341> list = new ArrayList<>();
            if (o.has("conditions")) {
                for (com.google.gson.JsonElement e : o.getAsJsonArray("conditions")) {
                    list.add(condition(e.getAsJsonObject()));
                }
            }
            return list;
        }

        private static class_5341 condition(com.google.gson.JsonObject o) {
            String name = o.get("condition").getAsString();
            if (name.endsWith("random_chance")) {
                return new class_219(o.get("chance").getAsFloat());
            }
            if (name.endsWith("table_bonus")) {
                // Minecraft picks the chance by the tool's enchantment level; this always takes
                // the chance for level zero.
                return new class_219(o.getAsJsonArray("chances").get(0).getAsFloat());
            }
            if (name.endsWith("survives_explosion")) {
                // Minecraft fails this with chance 1 - 1/radius when an explosion radius is given;
                // here it always passes.
                return (p, random) -> true;
            }
            if (name.endsWith("block_state_property")) {
                class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(o.get("block").getAsString()));
                com.google.gson.JsonObject properties = o.has("properties") ? o.getAsJsonObject("properties") : new com.google.gson.JsonObject();
                return (p, random) -> {
                    class_2680 state = p.get(class_181.field_1224);
                    return state != null && state.method_27852(block) && properties.entrySet().stream()
                            .allMatch(e -> e.getValue().getAsString().equals(state.valueName(e.getKey())));
                };
            }
            if (name.endsWith("inverted")) {
                class_5341 term = condition(o.getAsJsonObject("term"));
                return (p, random) -> !term.test(p, random);
            }
            return (p, random) -> false;
        }

        private static class_5658 number(com.google.gson.JsonElement e) {
            if (e.isJsonPrimitive()) {
                return class_44.method_32448(e.getAsFloat());
            }
            com.google.gson.JsonObject o = e.getAsJsonObject();
            if (o.has("min")) {
                float min = o.get("min").getAsFloat();
                float max = o.get("max").getAsFloat();
                return (p, random) -> min + random.nextFloat() * (max - min);
            }
            // Other providers, such as binomial or score, give their value field or 1 here, where
            // Minecraft samples or reads them.
            return class_44.method_32448(o.has("value") ? o.get("value").getAsFloat() : 1.0F);
        }
    }
}
