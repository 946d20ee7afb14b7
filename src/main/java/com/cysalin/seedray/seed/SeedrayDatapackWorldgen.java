package com.cysalin.seedray.seed;

import com.cysalin.seedray.Seedray;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3286;
import net.minecraft.class_3288;
import net.minecraft.class_3503;
import net.minecraft.class_5321;
import net.minecraft.class_5352;
import net.minecraft.class_5363;
import net.minecraft.class_5455;
import net.minecraft.class_6861;
import net.minecraft.class_7225;
import net.minecraft.class_7655;
import net.minecraft.class_7659;
import net.minecraft.class_7780;
import net.minecraft.class_7924;
import net.minecraft.class_8614;
import net.minecraft.class_9224;
import net.minecraft.class_9225;

/**
 * Loads worldgen data from the data packs that installed mods ship, on top of vanilla's own
 * pack, so that feature prediction can reproduce worlds generated with those mods.
 */
@Environment(EnvType.CLIENT)
public final class SeedrayDatapackWorldgen {

    private SeedrayDatapackWorldgen() {
    }

    // ------------------------------------------------------------------
    // Candidates
    // ------------------------------------------------------------------

    /**
     * Every other mod on the client that carries worldgen data.
     */
    public static List<String> detectCandidates() {
        List<String> out = new ArrayList<>();
        for (ModContainer mod : FabricLoader.getInstance().getAllMods()) {
            String id = mod.getMetadata().getId();
            // Vanilla's pack is added separately in load, and this mod is never listed as a
            // candidate.
            if (id.equals("minecraft") || id.equals("seedray") || id.startsWith("fabric")) {
                continue;
            }
            // Mods with no worldgen-carrying pack root are not offered.
            if (packRoots(mod).isEmpty()) {
                continue;
            }
            out.add(id);
        }
        // Sort so the list does not depend on the order the loader reports mods in.
        out.sort(String::compareTo);
        return out;
    }

    /**
     * Directories whose children may each be a complete pack root.
     */
    private static final String[] NESTED_PACK_DIRS = {"resources", "resourcepacks"};

    /**
     * The pack roots a mod contains: each of its root paths that carries worldgen, plus any
     * worldgen-carrying child of its {@link #NESTED_PACK_DIRS}.
     */
    private static List<Path> packRoots(ModContainer mod) {
        List<Path> roots = new ArrayList<>();
        // A mod can have several root paths. Each one is checked itself and for nested pack
        // folders.
        for (Path root : mod.getRootPaths()) {
            if (carriesWorldgen(root)) {
                roots.add(root);
            }
            for (String dirName : NESTED_PACK_DIRS) {
                Path nested = root.resolve(dirName);
                if (Files.isDirectory(nested)) {
                    try (Stream<Path> subPacks = Files.list(nested)) {
                        subPacks.filter(SeedrayDatapackWorldgen::carriesWorldgen)
                                .sorted()
                                .forEach(roots::add);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return roots;
    }

    /**
     * Whether any namespace in a pack root's {@code data/} directory holds a {@code worldgen/}
     * subdirectory.
     */
    private static boolean carriesWorldgen(Path packRoot) {
        Path data = packRoot.resolve("data");
        if (!Files.isDirectory(data)) {
            return false;
        }
        try (Stream<Path> namespaces = Files.list(data)) {
            // Only one level is checked: data/<namespace>/worldgen.
            return namespaces.anyMatch(ns -> Files.isDirectory(ns.resolve("worldgen")));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Whether the mod depends on TerraBlender, which injects biomes at runtime rather than
     * shipping them as data.
     */
    public static boolean usesRuntimeBiomeInjection(String modId) {
        // False when the mod is not installed. Otherwise true only if it declares a dependency on
        // terrablender.
        return FabricLoader.getInstance().getModContainer(modId)
                .map(mod -> mod.getMetadata().getDependencies().stream()
                        .anyMatch(d -> d.getModId().equals("terrablender")))
                .orElse(false);
    }

    /** The mod's own name, or its id when it is not installed. */
    public static String displayName(String modId) {
        return FabricLoader.getInstance().getModContainer(modId)
                .map(m -> m.getMetadata().getName()).orElse(modId);
    }

    // ------------------------------------------------------------------
    // Loaded generation
    // ------------------------------------------------------------------

    /**
     * The loaded {@code worldgen} registries, the {@code dimensions} registries holding the
     * {@link class_5363}s, and the mods they were loaded from.
     */
    @Environment(EnvType.CLIENT)
    public record Loaded(class_5455.class_6890 worldgen,
                          class_5455.class_6890 dimensions,
                          List<String> modIds) {

        public class_5363 dimension(class_5321<class_5363> key) {
            return dimensions.method_30530(class_7924.field_41224).method_29107(key);
        }
    }

    /**
     * Builds worldgen for the given mods on top of vanilla's own pack.
     *
     * @return {@code null} when no mod contributed a pack or loading failed
     */
    public static Loaded load(List<String> modIds) {
        List<class_3262> packs = new ArrayList<>();
        // Vanilla's pack comes first, and mod packs follow in modIds order, root by root.
        packs.add(class_3286.method_45287());

        List<String> used = new ArrayList<>();
        for (String id : modIds) {
            ModContainer mod = FabricLoader.getInstance().getModContainer(id).orElse(null);
            if (mod == null) {
                // A configured mod that is not installed is skipped.
                Seedray.LOGGER.warn("[Seedray/Seed] Worldgen mod '{}' is enabled in the config "
                        + "but is not installed on this client; skipping it.", id);
                continue;
            }

            // Biomes injected through TerraBlender cannot be reproduced from the mod's files
            // without TerraBlender itself.
            if (usesRuntimeBiomeInjection(id) && !TerraBlenderBridge.isPresent()) {
                Seedray.LOGGER.warn("[Seedray/Seed] '{}' injects its biomes through TerraBlender at "
                        + "runtime, but TerraBlender is not installed on this client. Its files "
                        + "alone cannot reproduce the server's biome list, and a wrong biome list "
                        + "means wrong feature indices for every ore. Skipping it rather than "
                        + "predicting nonsense.", id);
                continue;
            }

            boolean any = false;
            for (Path root : packRoots(mod)) {
                class_3262 pack = createPack(mod, root);
                if (pack != null) {
                    packs.add(pack);
                    any = true;
                }
            }
            // A mod is listed in used only if at least one of its packs opened.
            if (any) {
                used.add(id);
            }
        }
        // Without any mod pack this returns null, even though vanilla's pack alone could be
        // loaded.
        if (used.isEmpty()) {
            return null;
        }

        try {
            class_6861 packSource = new class_6861(class_3264.field_14190, packs);
            class_7780<class_7659> combined = class_7659.method_45139();

            // 1. tags for the static registries
            List<class_2378.class_10106<?>> tags = class_3503.method_61307(packSource,
                    combined.method_45928(class_7659.field_39971));
            // 2. static registries with those tags
            class_5455.class_6890 preceding = combined.method_45935(class_7659.field_39972);
            // The static registries are built with the tags loaded from the same packs in step 1.
            List<class_7225.class_7226<?>> base = class_3503.method_61313(preceding, tags);
            // 3. worldgen
            class_5455.class_6890 worldgen = class_7655.method_56515(packSource, base,
                    class_7655.field_39968);
            // Dimensions are loaded against the base and worldgen registries together, so their
            // references into worldgen can resolve.
            List<class_7225.class_7226<?>> withWorldgen = Stream.concat(base.stream(),
                    worldgen.method_62678()).toList();
            // 4. dimensions, reading the worldgen registries as well
            class_5455.class_6890 dimensions = class_7655.method_56515(packSource, withWorldgen,
                    class_7655.field_39969);

            Seedray.LOGGER.info("[Seedray/Seed] Loaded worldgen datapacks: {}", String.join(", ", used));
            return new Loaded(worldgen, dimensions, used);
        } catch (Exception e) {
            Seedray.LOGGER.error("[Seedray/Seed] Failed to load worldgen from {}: {}",
                    String.join(", ", used), e.toString(), e);
            return null;
        }
    }

    private static class_3262 createPack(ModContainer mod, Path root) {
        if (root == null) {
            return null;
        }
        // The id joins the mod id with the root folder's name, so each nested pack of one mod gets
        // its own id.
        class_9224 info = new class_9224(
                "seedray/" + mod.getMetadata().getId() + "/" + root.getFileName(),
                class_2561.method_43470(mod.getMetadata().getName()),
                class_5352.field_25348,
                Optional.empty());

        // Opens the pack at its root, layering any overlays its metadata lists.
        class_3288.class_7680 factory = new class_3288.class_7680() {
            @Override
            public class_3262 method_52424(class_9224 packInfo) {
                return new class_3259(packInfo, root);
            }

            @Override
            public class_3262 method_52425(class_9224 packInfo, class_3288.class_7679 metadata) {
                class_3262 base = method_52424(packInfo);
                List<String> overlays = metadata.comp_1584();
                if (overlays.isEmpty()) {
                    return base;
                }
                List<class_3262> layers = new ArrayList<>(overlays.size());
                for (String overlay : overlays) {
                    // Overlay folders are resolved against this pack's root, not the mod's.
                    layers.add(new class_3259(packInfo, root.resolve(overlay)));
                }
                // The base pack comes first, followed by the overlays in the order the metadata
                // lists them.
                return new class_8614(base, layers);
            }
        };

        try {
            class_3288 profile = class_3288.method_45275(info, factory, class_3264.field_14190,
                    new class_9225(true, class_3288.class_3289.field_14280, false));
            // A null profile or a thrown exception yields null, and load then leaves this root
            // out.
            return profile == null ? null : profile.method_14458();
        } catch (Exception e) {
            Seedray.LOGGER.warn("[Seedray/Seed] Could not open '{}' as a data pack: {}",
                    mod.getMetadata().getId(), e.toString());
            return null;
        }
    }
}
