// Stand-in for Minecraft's class_327 (the font).
package net.minecraft;

public class class_327 {
}
