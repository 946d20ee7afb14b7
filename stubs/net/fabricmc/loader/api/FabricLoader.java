// Stand-in for the Fabric Loader (not served by any reachable registry): loader.
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.File;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;
import net.fabricmc.loader.api.metadata.*;

public interface FabricLoader {
    static FabricLoader getInstance() { return Mod.I; }
    /**
     * The path comes from the host.gameDir property, not from Fabric Loader's launch arguments.
     */
    default Path getGameDir() { return Path.of(System.getProperty("host.gameDir", "run")).toAbsolutePath(); }
    default Collection<ModContainer> getAllMods() { return Mod.M.values(); }
    default Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(Mod.M.get(id)); }
    default boolean isModLoaded(String id) { return Mod.M.containsKey(id); }

    default Path getConfigDir() {
        Path c = getGameDir().resolve("config");
        c.toFile().mkdirs();
        return c;
    }

    /**
     * Fresh instances are built on every call, whereas Fabric Loader reuses them and also accepts
     * member references.
     */
    default <T> List<T> getEntrypoints(String key, Class<T> type) {
        return Mod.E.getOrDefault(key, List.of()).stream()
                .map(c -> Mod.run(() -> type.cast(Class.forName(c).getDeclaredConstructor().newInstance()))).toList();
    }
}

record Mod(String getId, String getName, List<Path> getRootPaths, Collection<ModDependency> getDependencies)
        implements ModContainer, ModMetadata {
    static final FabricLoader I = new FabricLoader() {};
    static final Map<String, ModContainer> M = new LinkedHashMap<>();
    static final Map<String, List<String>> E = new HashMap<>();

    static {
        // Unlike Fabric Loader, no built-in minecraft, java or fabricloader mods are added.
        run(() -> {
            for (URL u : Collections.list(Mod.class.getClassLoader().getResources("fabric.mod.json"))) {
                String s = u.toString();
                add(Path.of(s.startsWith("jar:") ? URI.create(s.substring(4, s.lastIndexOf('!'))) : u.toURI().resolve(".")));
            }
            File[] fs = I.getGameDir().resolve("mods").toFile().listFiles();
            if (fs != null) for (File f : fs) add(f.toPath());
            return 0;
        });
    }

    public ModMetadata getMetadata() { return this; }

    static void add(Path p) throws Exception {
        Path r = p.toString().endsWith(".jar") ? FileSystems.newFileSystem(p).getPath("/") : p, f = r.resolve("fabric.mod.json");
        if (!Files.exists(f)) return;
        JsonObject o = JsonParser.parseString(Files.readString(f)).getAsJsonObject(), e = o.getAsJsonObject("entrypoints");
        String id = o.get("id").getAsString();
        List<ModDependency> d = new ArrayList<>();
        // Only the depends keys are kept, without versions or other dependency kinds.
        if (o.has("depends")) for (String k : o.getAsJsonObject("depends").keySet()) d.add(() -> k);
        if (M.putIfAbsent(id, new Mod(id, o.has("name") ? o.get("name").getAsString() : id, List.of(r), d)) == null && e != null)
            e.keySet().forEach(k -> e.getAsJsonArray(k).forEach(c -> E.computeIfAbsent(k, x -> new ArrayList<>()).add(c.getAsString())));
    }

    static <V> V run(Callable<V> c) {
        try {
            return c.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
