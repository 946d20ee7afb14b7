// Stand-in for Minecraft's class_1132 (the integrated server): one world per dimension of the normal preset.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1132 {
    private final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();

    public class_1132() {
        class_7145 preset = class_7887.method_46817().<class_7145>method_46762(class_7924.field_41250).method_46747(class_5317.field_25050).comp_349();
        preset.method_45546().comp_1014().forEach((k, v) -> worlds.put(new class_5321<>(k.registry(), k.value()), new class_3218(v)));
    }

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }

    public class_5455.class_6890 method_30611() { return class_7887.REGISTRIES; }
}
