// Stand-in for Minecraft's class_2806 (chunk statuses).
package net.minecraft;

public enum class_2806 { field_12803 }
