// Stand-in for Minecraft's class_634 (the client's connection).
package net.minecraft;

public class class_634 {
}
