// Stand-in for Minecraft's class_2794 (a chunk generator): fills a chunk with its filler up to a flat surface,
// deepslate below y 0, then runs the features of the 3x3 chunks' biomes as a server does.
package net.minecraft;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class class_2794 {
    private final class_1966 biomeSource;
    private final class_2680 stone, deepslate;
    private final int surface;
    private List<class_7510.class_6827> indexed;

    public class_2794(class_1966 biomeSource, class_2248 stone, class_2248 deepslate, int surface) {
        this.biomeSource = biomeSource;
        this.stone = stone.method_9564();
        this.deepslate = deepslate.method_9564();
        this.surface = surface;
    }

    public class_1966 method_12098() { return biomeSource; }

    /** Generates one chunk of a world with this seed (the host's server side). */
    public void generate(class_2791 chunk, long seed) {
        int cx = chunk.method_12004().field_9181(), cz = chunk.method_12004().field_9180();
        chunk.biome = biomeSource.pick(seed, cx, cz);
        // A flat fill up to a fixed surface stands in for Minecraft's noise terrain, so there are
        // no caves, fluids or surface layer.
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = chunk.method_31607(); y < surface; y++)
                    chunk.method_8652(new class_2338((cx << 4) + x, y, (cz << 4) + z), y < 0 ? deepslate : stone, 2);
        if (indexed == null)
            indexed = class_7510.method_44210(List.copyOf(biomeSource.method_28443()), b -> b.comp_349().method_30970().method_30983(), true);
        Set<class_6880<class_1959>> near = new java.util.HashSet<>();
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) near.add(biomeSource.pick(seed, cx + dx, cz + dz));
        class_2919 random = new class_2919(new class_6677(0L));
        long populationSeed = random.method_12661(seed, cx << 4, cz << 4);
        class_2338 origin = new class_2338(cx << 4, chunk.method_31607(), cz << 4);
        // Only features run in each step, where Minecraft also places that step's structures
        // before its features.
        for (int step = 0; step < indexed.size(); step++) {
            TreeSet<Integer> order = new TreeSet<>();
            for (class_6880<class_1959> b : near) {
                List<class_6885<class_6796>> steps = b.comp_349().method_30970().method_30983();
                if (step < steps.size()) for (class_6880<class_6796> f : steps.get(step).entries()) order.add(indexed.get(step).comp_304().applyAsInt(f.comp_349()));
            }
            for (int index : order) {
                random.method_12664(populationSeed, index, step);
                indexed.get(step).comp_303().get(index).method_39650(chunk, this, random, origin);
            }
        }
    }

}
