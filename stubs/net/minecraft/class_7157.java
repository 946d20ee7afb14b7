// Stand-in for Minecraft's class_7157 (registry access for commands).
package net.minecraft;

public class class_7157 {
}
