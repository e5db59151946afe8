// Stand-in for Minecraft's TagKey (class_6862): a named set of ids, read from data/<ns>/tags/<kind>/<path>.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// comp_326 = registry key, comp_327 = tag id.
public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    /**
     * Resolved tags are cached per registry folder and tag id for as long as the class is loaded,
     * so later changes to tag files are never seen, unlike Minecraft, which rebinds tags on every
     * data reload.
     */
    private static final Map<String, Set<class_2960>> RESOLVED = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Ids in the tag (nested #tags expanded). */
    public Set<class_2960> getIds() {
        String dir = comp_326.method_29177().method_12832();
        return resolve(dir, comp_327, new HashSet<>());
    }

    public boolean containsId(class_2960 valueId) { return valueId != null && getIds().contains(valueId); }

    /** True when the value is registered in this tag's registry under an id in the tag. */
    @SuppressWarnings("unchecked")
    public boolean contains(T value) {
        class_2378<T> reg = (class_2378<T>) class_7923.byId(comp_326.method_29177());
        if (reg == null) return false;
        class_6880<T> entry = reg.method_47983(value);
        return entry.method_40230().map(k -> containsId(k.method_29177())).orElse(false);
    }

    private static Set<class_2960> resolve(String dir, class_2960 tag, Set<String> visiting) {
        String key = dir + "|" + tag;
        Set<class_2960> done = RESOLVED.get(key);
        if (done != null) return done;
        // A tag that reaches itself adds nothing and loading goes on, unlike Minecraft, which
        // reports unresolved or circular tag references as a load error.
        if (!visiting.add(key)) return Set.of(); // a cycle contributes nothing
        Set<class_2960> out = new LinkedHashSet<>();
        for (String entry : VanillaTags.members(dir, tag)) addEntry(dir, entry, out, visiting);
        for (JsonObject json : readAll("data/" + tag.method_12836() + "/tags/" + dir + "/" + tag.method_12832() + ".json")) {
            if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
            if (!json.has("values")) continue;
            for (JsonElement v : json.getAsJsonArray("values")) {
                // Object entries are read only for their id and their required flag is ignored,
                // unlike Minecraft, where a missing required entry makes the tag fail to load.
                String entry = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                addEntry(dir, entry, out, visiting);
            }
        }
        Set<class_2960> result = Collections.unmodifiableSet(out);
        RESOLVED.put(key, result);
        return result;
    }

    private static void addEntry(String dir, String entry, Set<class_2960> out, Set<String> visiting) {
        if (entry.startsWith("#")) out.addAll(resolve(dir, class_2960.method_60654(entry.substring(1)), visiting));
        else out.add(class_2960.method_60654(entry));
    }

    private static List<JsonObject> readAll(String path) {
        List<JsonObject> list = new java.util.ArrayList<>();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = class_6862.class.getClassLoader();
            Enumeration<URL> urls = cl.getResources(path);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    list.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException("Cannot read tag file " + path, e);
        }
        return list;
    }

    @Override
    public String toString() { return "TagKey[" + comp_326.method_29177() + " / " + comp_327 + "]"; }

    /** The vanilla tag members the mod relies on, declared once. */
    static final class VanillaTags {
        private static final String[] WOODS = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry"};

        static List<String> members(String dir, class_2960 tag) {
            // Only a fixed handful of vanilla tags is known here. Any other minecraft tag starts
            // empty and gets members only from tag files found on the classpath.
            if (!tag.method_12836().equals("minecraft")) return List.of();
            List<String> m = new java.util.ArrayList<>();
            boolean blockOrItem = dir.equals("block") || dir.equals("item");
            switch (tag.method_12832()) {
                case "logs_that_burn" -> {
                    if (blockOrItem) for (String w : WOODS) {
                        m.addAll(List.of(w + "_log", w + "_wood", "stripped_" + w + "_log", "stripped_" + w + "_wood"));
                    }
                }
                case "logs" -> {
                    if (blockOrItem) {
                        m.add("#minecraft:logs_that_burn");
                        for (String w : new String[] {"crimson", "warped"}) {
                            m.addAll(List.of(w + "_stem", w + "_hyphae", "stripped_" + w + "_stem", "stripped_" + w + "_hyphae"));
                        }
                    }
                }
                case "leaves" -> {
                    if (blockOrItem) {
                        for (String w : WOODS) m.add(w + "_leaves");
                        m.addAll(List.of("azalea_leaves", "flowering_azalea_leaves"));
                    }
                }
                case "saplings" -> {
                    if (blockOrItem) {
                        for (String w : WOODS) if (!w.equals("mangrove")) m.add(w + "_sapling");
                        m.addAll(List.of("mangrove_propagule", "azalea", "flowering_azalea"));
                    }
                }
                case "beacon_base_blocks" -> {
                    if (dir.equals("block")) m.addAll(List.of("iron_block", "gold_block", "diamond_block", "emerald_block", "netherite_block"));
                }
                case "water" -> {
                    if (dir.equals("fluid")) m.addAll(List.of("water", "flowing_water"));
                }
                case "lava" -> {
                    if (dir.equals("fluid")) m.addAll(List.of("lava", "flowing_lava"));
                }
                default -> { }
            }
            return m;
        }
    }
}
