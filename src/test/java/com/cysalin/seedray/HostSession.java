package com.cysalin.seedray;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the console host in a JVM of its own, on a game folder of its own, and returns all it printed. */
final class HostSession {

    /** A config with one enabled entry (obsidian) and one disabled (dirt); the rest are defaults. */
    static final String OBSIDIAN_CONFIG = "{\"ores\":[{\"blockId\":\"minecraft:obsidian\",\"displayName\":\"Obsidian\",\"colorR\":10,"
            + "\"colorG\":20,\"colorB\":30,\"colorA\":255,\"enabled\":true,\"seedScannable\":true},{\"blockId\":\"minecraft:dirt\","
            + "\"displayName\":\"Dirt\",\"colorA\":255,\"enabled\":false,\"seedScannable\":true}],\"renderDistance\":32}";

    private HostSession() {
    }

    static void writeConfig(Path gameDir, String json) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/seedray.json"), json);
    }

    /** The default config, written by a first start, with each "from" replaced by the "to" after it. */
    static void editConfig(Path gameDir, String... fromTo) throws Exception {
        run(gameDir, "");
        String json = config(gameDir);
        for (int i = 0; i < fromTo.length; i += 2) json = json.replace(fromTo[i], fromTo[i + 1]);
        writeConfig(gameDir, json);
    }

    static String config(Path gameDir) throws Exception {
        return Files.readString(gameDir.resolve("config/seedray.json"));
    }

    /** A mod folder in mods/ whose pack (at its root, or at resources/pack) carries worldgen. */
    static void mod(Path gameDir, String id, String extra, boolean mcmeta, String pack) throws Exception {
        Path root = gameDir.resolve("mods/" + id);
        Files.createDirectories(root.resolve(pack + "/data/" + id + "/worldgen/biome"));
        Files.writeString(root.resolve("fabric.mod.json"), "{\"id\":\"" + id + "\",\"name\":\"Mod " + id + "\"" + extra + "}");
        if (mcmeta) Files.writeString(root.resolve(pack + "/pack.mcmeta"), "{\"pack\":{},\"overlays\":{\"entries\":[{\"directory\":\"o1\"}]}}");
    }

    static String run(Path gameDir, String lines, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Dhost.gameDir=" + gameDir, "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                "host.Host"));
        cmd.addAll(List.of(args));
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        process.getOutputStream().write((lines + "\nquit\n").getBytes(UTF_8));
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), UTF_8);
        assertTrue(process.waitFor(2, TimeUnit.MINUTES), out);
        return out;
    }
}
