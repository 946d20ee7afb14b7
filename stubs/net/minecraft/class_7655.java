// Stand-in for Minecraft's class_7655 (registry loading from data packs): hands back vanilla's registries.
package net.minecraft;

import java.util.List;

public class class_7655 {
    public static final List<class_5321<? extends class_2378<?>>> field_39968 = List.of(class_7924.field_41236, class_7924.field_41250);
    public static final List<class_5321<? extends class_2378<?>>> field_39969 = List.of(class_7924.field_41224);

    public static class_5455.class_6890 method_56515(class_6861 resources, List<class_7225.class_7226<?>> base,
                                                   List<class_5321<? extends class_2378<?>>> registries) {
        // Ignores resources and base, returning built-in registries where Minecraft parses data
        // pack files.
        return new class_5455.class_6890(registries.stream().<class_2378<?>>map(k -> class_7887.REGISTRIES.method_30530(k)).toList());
    }
}
