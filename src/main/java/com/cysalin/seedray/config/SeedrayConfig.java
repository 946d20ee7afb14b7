/*
 * Keeps every mod setting in one static instance that get() loads lazily and that is saved to disk
 * as pretty-printed JSON. load() replaces the instance each time it runs: from the file when it
 * parses, from defaults() when the file is empty or unreadable, and from defaults() that are saved
 * right away when no file exists. The static mutation helpers change the live instance and save
 * after each change. They use INSTANCE without a null check, so load() or get() must have run
 * first.
 */
package com.cysalin.seedray.config;

import com.cysalin.seedray.Seedray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds all mod settings. Loaded at startup and saved on change.
 * Serialised to {@code seedray.json} in the config directory by Gson.
 */
@Environment(EnvType.CLIENT)
public class SeedrayConfig {

    /**
     * Gson builds the object through the implicit no-argument constructor, so a saved file with no
     * "ores" key keeps this empty list; the default ore list only appears when defaults() is used.
     */
    public List<OreEntry> ores = new ArrayList<>();

    /** Seed-scan radius. */
    public int scanRadius = 3;

    /** Normal-mode scan radius. */
    public int normalScanRadius = 6;

    /** How far outlines are drawn. */
    public int renderDistance = 64;

    public List<String> worldgenMods = new ArrayList<>();

    public long worldSeed = 0L;

    public String mode     = "NORMAL";
    /**
     * If true, the HUD overlay is rendered.
     */
    public boolean  showHud = true;

    /**
     * Pretty printing writes indented JSON that can be edited by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class is first used, inside Fabric's config directory.
     */
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("seedray.json");

    private static SeedrayConfig INSTANCE;

    /**
     * The first call loads from disk, and may write a new file; later calls return the same
     * instance until load() runs again.
     */
    public static SeedrayConfig get() {
        if (INSTANCE == null) load();
        return INSTANCE;
    }

    // ── IO ────────────────────────────────────────────────────────────────

    public static void load() {
        // Three outcomes: the parsed file, defaults when the file is empty or cannot be read or
        // parsed, or defaults that are saved when the file is missing.
        if (Files.exists(CONFIG_PATH)) {
            try (Reader r = Files.newBufferedReader(CONFIG_PATH)) {
                INSTANCE = GSON.fromJson(r, SeedrayConfig.class);
                // Gson returns null for an empty file, so that case falls back to defaults too.
                if (INSTANCE == null) INSTANCE = defaults();
            } catch (IOException | JsonParseException e) {
                // On a failed load nothing is saved, so the bad file stays on disk until the next
                // save() overwrites it with the current settings.
                Seedray.LOGGER.error("[Seedray] Config load failed", e);
                INSTANCE = defaults();
            }
        } else {
            INSTANCE = defaults();
            save();
        }
    }

    public static void save() {
        // The whole instance is written over the old file each time. A failure is only logged, so
        // the in-memory settings stay changed but are not on disk.
        try (Writer w = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(INSTANCE, w);
        } catch (IOException e) {
            Seedray.LOGGER.error("[Seedray] Config save failed", e);
        }
    }

    // ── Mutation helpers ──────────────────────────────────────────────────

    public static void addOre(OreEntry entry) {
        // Adds the entry even if an equal one is already in the list, then saves.
        INSTANCE.ores.add(entry);
        save();
    }

    public static void removeOre(OreEntry entry) {
        // List.remove uses equals(), which OreEntry does not override, so only the same object is
        // removed and a copy() will not match. If the entry is absent, nothing is removed but the
        // file is still saved.
        INSTANCE.ores.remove(entry);
        save();
    }

    public static void setAllEnabled(boolean enabled) {
        // Changes the flag on the live entries and saves once after the loop.
        for (OreEntry e : INSTANCE.ores) e.enabled = enabled;
        save();
    }

    // ── Defaults ──────────────────────────────────────────────────────────

    private static SeedrayConfig defaults() {
        // Nineteen entries, all enabled and seed-scannable, with colours given as R, G, B, A in
        // the 0–255 range, as the column header shows.
        SeedrayConfig c = new SeedrayConfig();
        //                    blockId                            displayName          R   G   B   A    enabled  scannable
        c.ores.add(new OreEntry("minecraft:diamond_ore",          "Diamond Ore",        0, 180,255,200, true,  true));
        c.ores.add(new OreEntry("minecraft:deepslate_diamond_ore","Deepslate Diamond",  0, 140,220,200, true,  true));
        c.ores.add(new OreEntry("minecraft:ancient_debris",        "Ancient Debris",   255, 90,  0,200, true,  true));
        c.ores.add(new OreEntry("minecraft:emerald_ore",           "Emerald Ore",        0,220, 80,180, true,  true));
        c.ores.add(new OreEntry("minecraft:deepslate_emerald_ore", "Deepslate Emerald",  0,180, 60,180, true,  true));
        c.ores.add(new OreEntry("minecraft:gold_ore",              "Gold Ore",          255,215,  0,180, true,  true));
        c.ores.add(new OreEntry("minecraft:deepslate_gold_ore",    "Deepslate Gold",    220,185,  0,180, true,  true));
        c.ores.add(new OreEntry("minecraft:iron_ore",              "Iron Ore",          200,150,120,160, true,  true));
        c.ores.add(new OreEntry("minecraft:deepslate_iron_ore",    "Deepslate Iron",    170,120, 90,160, true,  true));
        c.ores.add(new OreEntry("minecraft:redstone_ore",          "Redstone Ore",      255,  0,  0,180, true,  true));
        c.ores.add(new OreEntry("minecraft:deepslate_redstone_ore","Deepslate Redstone", 220,  0,  0,180, true,  true));
        c.ores.add(new OreEntry("minecraft:lapis_ore",             "Lapis Ore",           0,  0,200,180, true,  true));
        c.ores.add(new OreEntry("minecraft:deepslate_lapis_ore",   "Deepslate Lapis",     0,  0,170,180, true,  true));
        c.ores.add(new OreEntry("minecraft:copper_ore",            "Copper Ore",        180,100, 60,160, true,  true));
        c.ores.add(new OreEntry("minecraft:deepslate_copper_ore",  "Deepslate Copper",  150, 80, 40,160, true,  true));
        c.ores.add(new OreEntry("minecraft:coal_ore",              "Coal Ore",           50, 50, 50,140, true,  true));
        c.ores.add(new OreEntry("minecraft:deepslate_coal_ore",    "Deepslate Coal",     40, 40, 40,140, true,  true));
        c.ores.add(new OreEntry("minecraft:nether_gold_ore",       "Nether Gold",       255,200,  0,180, true,  true));
        c.ores.add(new OreEntry("minecraft:nether_quartz_ore",     "Nether Quartz",     230,220,210,160, true,  true));
        return c;
    }
}
