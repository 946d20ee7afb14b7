// Stand-in for Minecraft's class_9779 (the render tick counter).
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
