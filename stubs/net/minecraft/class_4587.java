// Stand-in for Minecraft's class_4587 (a matrix stack); the stand-in renderer draws in world coordinates.
package net.minecraft;

public class class_4587 {
    public void method_22903() {
    }

    public void method_22909() {
    }

    public void method_22904(double x, double y, double z) {
    }

    public class_4665 method_23760() { return new class_4665(); }

    public static class class_4665 {
    }
}
