// Stand-in for Minecraft's class_3610 (a fluid state).
package net.minecraft;

public record class_3610(boolean method_15769) {
}
