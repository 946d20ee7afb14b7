// Stand-in for Minecraft's class_1923 (a chunk position).
package net.minecraft;

public record class_1923(int field_9181, int field_9180) {
}
