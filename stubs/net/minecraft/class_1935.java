// Stand-in for Minecraft's class_1935 (something that is or has an item).
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
