// Stand-in for Minecraft's class_5317 (the world preset keys).
package net.minecraft;

public class class_5317 {
    public static final class_5321<class_7145> field_25050 = class_5321.method_29179(class_7924.field_41250, class_2960.method_60655("minecraft", "normal"));
}
