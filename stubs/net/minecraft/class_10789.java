// Stand-in for Minecraft's class_10789 (shader uniform types).
package net.minecraft;

public enum class_10789 { field_60031 }
