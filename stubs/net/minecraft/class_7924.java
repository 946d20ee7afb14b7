// Stand-in for Minecraft's class_7924 (the registry keys).
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(class_2960.method_60655("minecraft", "worldgen/biome"));
    public static final class_5321<class_2378<class_5363>> field_41224 = class_5321.method_29180(class_2960.method_60655("minecraft", "dimension"));
    public static final class_5321<class_2378<class_7145>> field_41250 = class_5321.method_29180(class_2960.method_60655("minecraft", "worldgen/world_preset"));
}
