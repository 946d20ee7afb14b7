/*
 * Stands in for a world while a seed scan places features. Reads give a recorded block if there is
 * one, otherwise air outside minY up to the surface function's height and stone or deepslate
 * inside it. Writes inside the height range are kept in a position map, and collectCaptured
 * filters that map down to the blocks a scan is looking for. Biome lookups use a flat grid of
 * quart cells (4 blocks each) and fall back to one biome outside the grid or on empty cells.
 */
package com.cysalin.seedray.seed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.IntBinaryOperator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2874;
import net.minecraft.class_5281;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7699;

/**
 * The world that placed features write into during a seed scan: the 3x3-chunk grid's biomes,
 * stone (deepslate below y 0) under the client's surface and air above it. Every block set is
 * recorded.
 */
@Environment(EnvType.CLIENT)
public class FakeStructureWorld implements class_5281 {

    /**
     * The grid is 12 quarts, which is 48 blocks or three chunks, along x and along z.
     */
    private static final int GRID = 12;

    private final int minY, height;
    private final class_2680 stone, deepslate;
    private final class_6880<class_1959>[] biomeGrid;
    private final int gridQuartX, gridQuartY, gridQuartZ, gridSizeY;
    private final class_6880<class_1959> fallbackBiome;
    private final IntBinaryOperator surface;
    private final Map<class_2338, class_2680> placed = new HashMap<>();

    /** The registries, seed, feature flags and dimension type are those of the client's world. */
    public FakeStructureWorld(class_5455 registries, long seed, int minY, int height, class_2680 stone, class_2680 deepslate,
                              class_7699 features, class_2874 dimensionType, class_6880<class_1959>[] biomeGrid,
                              int gridQuartX, int gridQuartY, int gridQuartZ, int gridSizeY,
                              class_6880<class_1959> fallbackBiome, IntBinaryOperator surface) {
        this.minY = minY;
        this.height = height;
        this.stone = stone;
        this.deepslate = deepslate;
        this.biomeGrid = biomeGrid;
        this.gridQuartX = gridQuartX;
        this.gridQuartY = gridQuartY;
        this.gridQuartZ = gridQuartZ;
        this.gridSizeY = gridSizeY;
        this.fallbackBiome = fallbackBiome;
        this.surface = surface;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        // Placed blocks win over the synthetic terrain, so later features see earlier ones.
        class_2680 state = placed.get(pos);
        if (state != null) return state;
        int y = pos.method_10264();
        // surface gives the first air y for a column, so y at or above it, or below minY, reads as
        // air.
        if (y < minY || y >= surface.applyAsInt(pos.method_10263(), pos.method_10260())) {
            return class_2246.field_10124.method_9564();
        }
        // Solid ground is deepslate below y 0 and stone from 0 up.
        return y < 0 ? deepslate : stone;
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Writes outside [minY, minY + height) are refused with false; accepted writes ignore the
        // flags and overwrite any earlier state.
        if (pos.method_10264() < minY || pos.method_10264() >= minY + height) return false;
        placed.put(pos, state);
        return true;
    }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        // Block coordinates become quart coordinates relative to the grid origin: x 37 is quart 9,
        // and with gridQuartX 4 that is column 5.
        int x = (pos.method_10263() >> 2) - gridQuartX;
        int y = (pos.method_10264() >> 2) - gridQuartY;
        int z = (pos.method_10260() >> 2) - gridQuartZ;
        // The array is y-major, then z, then x: index = (y * 12 + z) * 12 + x. Out-of-grid cells
        // and null slots both use fallbackBiome.
        class_6880<class_1959> biome = x < 0 || x >= GRID || z < 0 || z >= GRID || y < 0 || y >= gridSizeY
                ? null : biomeGrid[(y * GRID + z) * GRID + x];
        return biome == null ? fallbackBiome : biome;
    }

    /** The recorded positions whose block is one of {@code blocks}. */
    public Map<class_2338, class_2248> collectCaptured(Set<class_2248> blocks) {
        Map<class_2338, class_2248> out = new HashMap<>();
        placed.forEach((pos, state) -> {
            // Matching is by block type, so any state of a listed block counts, and each position
            // appears at most once.
            if (blocks.contains(state.method_26204())) out.put(pos, state.method_26204());
        });
        return out;
    }
}
