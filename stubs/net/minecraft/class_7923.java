// Stand-in for Minecraft's class_7923 (the static registries).
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = class_2246.REGISTRY;
}
