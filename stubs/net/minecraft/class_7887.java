// Stand-in for Minecraft's class_7887 (the built-in registries): a small vanilla worldgen of ore features,
// a few biomes per dimension, the dimension types and the normal world preset.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_7887 {
    public static final class_5455.class_6890 REGISTRIES;

    static {
        class_2378<class_1959> biomes = new class_2378<>(class_7924.field_41236.value());
        class_2378<class_5363> dims = new class_2378<>(class_7924.field_41224.value());
        class_2378<class_7145> presets = new class_2378<>(class_7924.field_41250.value());
        List<class_6880<class_6796>> ores = new ArrayList<>();
        String[] names = {"coal", "iron", "copper", "gold", "redstone", "lapis", "diamond"};
        int[][] shape = {{12, 0, 128, 6}, {10, -32, 80, 5}, {8, -16, 96, 5}, {4, -64, 32, 4}, {5, -64, 16, 4}, {2, -64, 32, 4}, {3, -64, 16, 3}};
        for (int i = 0; i < names.length; i++) ores.add(ore(names[i], shape[i], "stone", names[i] + "_ore", "deepslate", "deepslate_" + names[i] + "_ore"));
        List<class_6880<class_6796>> hills = new ArrayList<>(ores);
        hills.add(ore("emerald", new int[]{3, -16, 120, 1}, "stone", "emerald_ore", "deepslate", "deepslate_emerald_ore"));
        List<class_6880<class_6796>> nether = List.of(ore("nether_gold", new int[]{10, 10, 117, 5}, "netherrack", "nether_gold_ore"),
                ore("quartz", new int[]{12, 10, 117, 6}, "netherrack", "nether_quartz_ore"),
                ore("ancient_debris", new int[]{1, 8, 24, 2}, "netherrack", "ancient_debris"));
        // Dimensions get one or two biomes each, where vanilla's use many more.
        dimension(dims, "overworld", -64, 384, new class_2794(new class_1966(List.of(biome(biomes, "plains", ores), biome(biomes, "windswept_hills", hills))),
                class_2246.field_10340, class_2246.field_28888, 64));
        dimension(dims, "the_nether", 0, 256, new class_2794(new class_1966(List.of(biome(biomes, "nether_wastes", nether))),
                class_2246.field_10515, class_2246.field_10515, 100));
        dimension(dims, "the_end", 0, 256, new class_2794(new class_1966(List.of(biome(biomes, "the_end", List.of()))),
                class_2246.field_10471, class_2246.field_10471, 60));
        Map<class_5321<class_5363>, class_5363> all = new LinkedHashMap<>();
        for (class_5363 d : dims) all.put(class_5321.method_29179(class_7924.field_41224, dims.method_10221(d)), d);
        // Only the normal preset is added; Minecraft also registers flat, amplified, large biomes
        // and others.
        presets.add(class_5317.field_25050.value(), new class_7145(all));
        REGISTRIES = new class_5455.class_6890(List.of(biomes, dims, presets));
    }

    public static class_7225.class_7874 method_46817() { return REGISTRIES; }

    private static class_6880<class_6796> ore(String name, int[] s, String... targetOre) {
        Map<class_2248, class_2248> replace = new LinkedHashMap<>();
        for (int i = 0; i < targetOre.length; i += 2) replace.put(class_2246.get(targetOre[i]), class_2246.get(targetOre[i + 1]));
        // The holder carries no key, unlike vanilla's placed features, which are registered.
        return new class_6880<>(null, new class_6796(replace, s[0], s[1], s[2], s[3]));
    }

    /** A biome whose ores run in step 6, the underground ores step. */
    private static class_6880<class_1959> biome(class_2378<class_1959> biomes, String name, List<class_6880<class_6796>> ores) {
        // Steps stop at the ore step, so the later decoration steps vanilla biomes carry are
        // absent.
        List<class_6885<class_6796>> steps = new ArrayList<>(Collections.nCopies(6, new class_6885<>(List.of())));
        steps.add(new class_6885<>(ores));
        return biomes.add(class_2960.method_60655("minecraft", name), new class_1959(new class_5485(steps)));
    }

    private static void dimension(class_2378<class_5363> dims, String name, int minY, int height, class_2794 generator) {
        class_2874 type = new class_2874(minY, height);
        dims.add(class_2960.method_60655("minecraft", name), new class_5363(new class_6880<>(null, type), generator));
    }
}
