/*
 * Builds and caches, per dimension key, the generator, height range, possible biomes and per-step
 * feature index that seed prediction runs. With an integrated server the server's own world
 * supplies them. Otherwise the mods in worldgenMods are loaded once and their dimension options
 * are used, or the built-in vanilla options when no mods are loaded. reset empties the cache and
 * allows the mod load to be tried again. Dimensions that cannot be built return null and are not
 * cached.
 */
package com.cysalin.seedray.seed;

import com.cysalin.seedray.Seedray;
import com.cysalin.seedray.config.SeedrayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1132;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2794;
import net.minecraft.class_2874;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_5317;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7510;
import net.minecraft.class_7887;
import net.minecraft.class_7924;

/**
 * The worldgen that seed prediction runs, per dimension: the integrated server's own when the
 * client runs one, else vanilla's, with the mods named in {@code worldgenMods} loaded on top.
 * Called from the scan pool, so every entry point is synchronized.
 */
@Environment(EnvType.CLIENT)
public final class SeedrayWorldgen {

    private SeedrayWorldgen() {
    }

    /** One dimension's generator, biomes and features, indexed per generation step. */
    @Environment(EnvType.CLIENT)
    public record Dimension(int bottomY, int height, Set<class_6880<class_1959>> possibleBiomes, boolean fromServer,
                            class_7225.class_7226<class_1959> biomeLookup,
                            List<class_7510.class_6827> indexedFeatures, class_2794 generator) {
    }

    /**
     * Only successful builds are stored, so a dimension that gave null is rebuilt on every
     * request.
     */
    private static final Map<class_5321<class_1937>, Dimension> CACHE = new HashMap<>();
    /**
     * Mod worldgen is loaded at most once between resets; loadTried stays set even when loading
     * produced null, so a failed load is not retried.
     */
    private static SeedrayDatapackWorldgen.Loaded loaded;
    private static boolean loadTried;

    /** The dimension's worldgen, or null when there is no generator for it. */
    public static synchronized Dimension forDimension(class_5321<class_1937> key) {
        Dimension dim = CACHE.get(key);
        if (dim == null) {
            dim = build(key);
            if (dim != null) {
                CACHE.put(key, dim);
                Seedray.LOGGER.info("[Seedray/Seed] Worldgen for {}: {}", key.method_29177(),
                        dim.fromServer() ? "the integrated server's" : "reconstructed vanilla");
            }
        }
        return dim;
    }

    /** Drops the cached dimensions and the loaded mod worldgen. */
    public static synchronized void reset() {
        CACHE.clear();
        loaded = null;
        loadTried = false;
    }

    private static Dimension build(class_5321<class_1937> key) {
        // With an integrated server its world's generator and biome registry are used as they are,
        // and the mod list is not consulted.
        class_1132 server = class_310.method_1551().method_1576();
        if (server != null) {
            class_3218 world = server.method_3847(key);
            // A key with no server world gives null.
            return world == null ? null : of(world.method_14178().method_12129(), world.method_31607(), world.method_31605(),
                    server.method_30611().method_30530(class_7924.field_41236), true);
        }
        if (!loadTried) {
            loadTried = true;
            List<String> mods = SeedrayConfig.get().worldgenMods;
            // An empty mod list skips loading. A null result from load also falls through to the
            // vanilla branch below.
            loaded = mods.isEmpty() ? null : SeedrayDatapackWorldgen.load(mods);
        }
        // The options key reuses the dimension's id under the dimension-options registry, so each
        // dimension finds its matching entry.
        class_5321<class_5363> optionsKey = class_5321.method_29179(class_7924.field_41224, key.method_29177());
        class_5363 options;
        class_7225.class_7226<class_1959> biomes;
        if (loaded != null) {
            options = loaded.dimension(optionsKey);
            biomes = loaded.worldgen().method_30530(class_7924.field_41236);
        } else {
            class_7225.class_7874 lookup = class_7887.method_46817();
            // Vanilla path: the built-in registry lookup, one fixed preset from it, and that
            // preset's dimension map, looked up by the options key.
            options = lookup.method_46762(class_7924.field_41250).method_46747(class_5317.field_25050).comp_349()
                    .method_45546().comp_1014().get(optionsKey);
            biomes = lookup.method_46762(class_7924.field_41236);
        }
        // A dimension absent from the chosen options has no generator, and the caller sees null.
        if (options == null) {
            return null;
        }
        class_2874 type = options.comp_1012().comp_349();
        // Bottom y and height come from the dimension type that the options refer to.
        return of(options.comp_1013(), type.comp_651(), type.comp_652(), biomes, false);
    }

    private static Dimension of(class_2794 generator, int bottomY, int height,
                                class_7225.class_7226<class_1959> biomes, boolean fromServer) {
        // Only biomes the generator's biome source can produce feed the feature index, and each
        // biome contributes its own feature lists.
        Set<class_6880<class_1959>> possible = generator.method_12098().method_28443();
        List<class_7510.class_6827> indexed = class_7510.method_44210(List.copyOf(possible),
                biome -> biome.comp_349().method_30970().method_30983(), true);
        return new Dimension(bottomY, height, possible, fromServer, biomes, indexed, generator);
    }
}
