// Stand-in for Minecraft's class_6796 (a placed feature): an ore feature that places `count` veins of `size`
// blocks in the chunk at origin, each where the biome lists this feature, replacing the target blocks it names.
package net.minecraft;

import java.util.Map;
import java.util.Random;

public record class_6796(Map<class_2248, class_2248> replace, int count, int minY, int maxY, int size) {
    public boolean method_39650(class_5281 world, class_2794 generator, Random random, class_2338 origin) {
        boolean placed = false;
        for (int i = 0; i < count; i++) {
            int x = origin.method_10263() + 1 + random.nextInt(14), z = origin.method_10260() + 1 + random.nextInt(14);
            int y = minY + random.nextInt(maxY - minY + 1);
            boolean listed = world.method_23753(new class_2338(x, y, z)).comp_349().method_30970().method_30983().stream()
                    .anyMatch(step -> step.method_40239().anyMatch(e -> e.comp_349() == this));
            for (int j = 0; j < size; j++) {
                class_2338 pos = new class_2338(x + random.nextInt(3) - 1, y + random.nextInt(3) - 1, z + random.nextInt(3) - 1);
                class_2248 ore = replace.get(world.method_8320(pos).method_26204());
                if (listed && ore != null) placed |= world.method_8652(pos, ore.method_9564(), 2);
            }
        }
        return placed;
    }

    @Override public boolean equals(Object o) { return this == o; }

    @Override public int hashCode() { return System.identityHashCode(this); }
}
