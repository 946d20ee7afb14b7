// Stand-in for Minecraft's class_1792 (an item).
package net.minecraft;

public class class_1792 implements class_1935 {
    @Override public class_1792 method_8389() { return this; }
}
