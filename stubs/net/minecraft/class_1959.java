// Stand-in for Minecraft's class_1959 (a biome: its features per generation step).
package net.minecraft;

public class class_1959 {
    private final class_5485 settings;

    public class_1959(class_5485 settings) { this.settings = settings; }

    public class_5485 method_30970() { return settings; }
}
