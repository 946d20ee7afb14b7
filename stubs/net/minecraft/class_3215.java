// Stand-in for Minecraft's class_3215 (a server world's chunk manager).
package net.minecraft;

public record class_3215(class_2794 method_12129) {
}
