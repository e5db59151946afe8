// Stand-in for Minecraft's MutableText (class_5250): a literal or translatable text with siblings and a colour.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class class_5250 implements class_2561 {
    private final String literal;     // null for a translatable text
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    static class_5250 literal(String text) { return new class_5250(text, null, new Object[0]); }

    static class_5250 translatable(String key, Object[] args) { return new class_5250(null, key, args.clone()); }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(literal != null ? literal : Language.format(key, args));
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }

    /** The en_us translations of every assets/<ns>/lang/en_us.json on the classpath, loaded once. */
    static final class Language {
        private static Map<String, String> map;

        static String format(String key, Object[] args) {
            String pattern = get().get(key);
            if (pattern == null) return key;
            StringBuilder out = new StringBuilder();
            int next = 0;
            for (int i = 0; i < pattern.length(); i++) {
                char c = pattern.charAt(i);
                if (c != '%' || i + 1 >= pattern.length()) {
                    out.append(c);
                    continue;
                }
                char d = pattern.charAt(i + 1);
                if (d == '%') {
                    out.append('%');
                    i++;
                } else if (d == 's') {
                    out.append(arg(args, next++));
                    i++;
                } else if (Character.isDigit(d) && pattern.indexOf("$s", i) > i) {
                    int end = pattern.indexOf("$s", i);
                    out.append(arg(args, Integer.parseInt(pattern.substring(i + 1, end)) - 1));
                    i = end + 1;
                } else {
                    // Any other % sequence is copied as is, while Minecraft rejects an unsupported
                    // format and shows the raw pattern instead.
                    out.append(c);
                }
            }
            return out.toString();
        }

        private static String arg(Object[] args, int i) {
            // An index past the arguments, or %0$s, gives an empty string here, whereas Minecraft
            // treats it as a bad translation and shows the raw pattern.
            if (i < 0 || i >= args.length) return "";
            Object a = args[i];
            return a instanceof class_2561 t ? t.getString() : String.valueOf(a);
        }

        private static synchronized Map<String, String> get() {
            if (map != null) return map;
            map = new HashMap<>();
            try {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null) cl = class_5250.class.getClassLoader();
                List<String> seen = new ArrayList<>();
                Enumeration<URL> roots = cl.getResources("assets");
                while (roots.hasMoreElements()) {
                    URL url = roots.nextElement();
                    if (url.getProtocol().equals("file")) readDir(Paths.get(url.toURI()), seen);
                }
                for (String entry : System.getProperty("java.class.path", "").split(java.io.File.pathSeparator)) {
                    if (entry.isEmpty()) continue;
                    Path p = Paths.get(entry);
                    if (Files.isDirectory(p)) readDir(p.resolve("assets"), seen);
                    else if (entry.endsWith(".jar") && Files.isRegularFile(p)) readJar(p, seen);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read language files", e);
            }
            return map;
        }

        private static void readDir(Path assets, List<String> seen) throws java.io.IOException {
            if (!Files.isDirectory(assets)) return;
            try (Stream<Path> namespaces = Files.list(assets)) {
                for (Path ns : (Iterable<Path>) namespaces::iterator) {
                    Path lang = ns.resolve("lang/en_us.json");
                    String id = lang.toAbsolutePath().normalize().toString();
                    if (Files.isRegularFile(lang) && !seen.contains(id)) {
                        seen.add(id);
                        try (InputStream in = Files.newInputStream(lang)) {
                            read(in);
                        }
                    }
                }
            }
        }

        private static void readJar(Path jar, List<String> seen) throws java.io.IOException {
            try (JarFile jf = new JarFile(jar.toFile())) {
                var entries = jf.entries();
                while (entries.hasMoreElements()) {
                    var e = entries.nextElement();
                    String n = e.getName();
                    if (n.startsWith("assets/") && n.endsWith("/lang/en_us.json") && n.split("/").length == 4) {
                        String id = jar + "!" + n;
                        if (seen.contains(id)) continue;
                        seen.add(id);
                        try (InputStream in = jf.getInputStream(e)) {
                            read(in);
                        }
                    }
                }
            }
        }

        private static void read(InputStream in) {
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (var e : o.entrySet()) map.put(e.getKey(), e.getValue().getAsString());
        }
    }
}
