// Stand-in for Minecraft's class_7699 (the enabled feature flags).
package net.minecraft;

public class class_7699 {
}
