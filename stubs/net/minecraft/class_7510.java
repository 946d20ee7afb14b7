// Stand-in for Minecraft's class_7510 (indexes the placed features of a set of biomes per generation step).
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public class class_7510 {
    /** Per step, every biome's features in order of first appearance, each with its index in that step. */
    public static <T> List<class_6827> method_44210(List<T> biomes, Function<T, List<class_6885<class_6796>>> features, boolean listBiomes) {
        List<class_6827> out = new ArrayList<>();
        for (int step = 0; ; step++) {
            Set<class_6796> all = new LinkedHashSet<>();
            boolean any = false;
            for (T biome : biomes) {
                List<class_6885<class_6796>> steps = features.apply(biome);
                if (step < steps.size()) {
                    any = true;
                    steps.get(step).method_40239().forEach(e -> all.add(e.comp_349()));
                }
            }
            if (!any) return out;
            List<class_6796> list = new ArrayList<>(all);
            Map<class_6796, Integer> index = new IdentityHashMap<>();
            for (int i = 0; i < list.size(); i++) index.put(list.get(i), i);
            out.add(new class_6827(list, index::get));
        }
    }

    public record class_6827(List<class_6796> comp_303, ToIntFunction<class_6796> comp_304) {
    }
}
