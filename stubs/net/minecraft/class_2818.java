// Stand-in for Minecraft's class_2818 (a chunk loaded in a world).
package net.minecraft;

public class class_2818 extends class_2791 {
    public class_2818(class_1923 pos, int bottom, int height) { super(pos, bottom, height); }
}
