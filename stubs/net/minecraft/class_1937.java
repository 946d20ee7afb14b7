// Stand-in for Minecraft's class_1937 (a world) and its dimension keys.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    private static class_5321<class_1937> key(String name) {
        return new class_5321<>(class_7924.field_41224.value(), class_2960.method_60655("minecraft", name));
    }
}
