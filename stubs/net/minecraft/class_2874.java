// Stand-in for Minecraft's class_2874 (a dimension type: bottom and height).
package net.minecraft;

public record class_2874(int comp_651, int comp_652) {
}
