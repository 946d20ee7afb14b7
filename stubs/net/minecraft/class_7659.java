// Stand-in for Minecraft's class_7659 (the layers of a server's registries).
package net.minecraft;

public enum class_7659 {
    field_39971, field_39972, field_39973, field_39974;

    public static class_7780<class_7659> method_45139() { return new class_7780<>(); }
}
