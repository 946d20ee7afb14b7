// Stand-in for Minecraft's class_3503 (tag loading); the stand-in loads no tags.
package net.minecraft;

import java.util.List;

public class class_3503 {
    public static List<class_2378.class_10106<?>> method_61307(class_6861 resources, class_5455 registries) { return List.of(); }

    public static List<class_7225.class_7226<?>> method_61313(class_5455.class_6890 registries, List<class_2378.class_10106<?>> tags) {
        return registries.method_62678().toList();
    }
}
