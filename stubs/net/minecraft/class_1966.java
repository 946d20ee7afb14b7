// Stand-in for Minecraft's class_1966 (a biome source): one biome per 4x4-chunk region, chosen from the seed.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_1966 {
    private final List<class_6880<class_1959>> biomes;

    public class_1966(List<class_6880<class_1959>> biomes) { this.biomes = biomes; }

    public Set<class_6880<class_1959>> method_28443() { return new LinkedHashSet<>(biomes); }

    /** The biome of a chunk (a stand-in shortcut). */
    public class_6880<class_1959> pick(long seed, int chunkX, int chunkZ) {
        long h = (seed ^ ((long) (chunkX >> 2) * 341873128712L + (long) (chunkZ >> 2) * 132897987541L)) * 6364136223846793005L;
        return biomes.get((int) Math.floorMod(h >>> 33, (long) biomes.size()));
    }
}
