// Stand-in for Minecraft's class_5352 (a pack's source).
package net.minecraft;

public interface class_5352 {
    class_5352 field_25348 = new class_5352() { };
}
