// Stand-in for Minecraft's class_9974 (box drawing helpers).
package net.minecraft;

public class class_9974 {
    public static void method_62300(class_4587 m, class_4588 buffer, double x1, double y1, double z1, double x2, double y2, double z2,
                                    float r, float g, float b, float a) {
        // Ignores the matrix and far corner and stores text, where Minecraft writes the box's
        // vertices.
        buffer.boxes.add(box("filled", x1, y1, z1, r, g, b, a));
    }

    public static void method_62292(class_4587.class_4665 m, class_4588 buffer, double x1, double y1, double z1, double x2, double y2, double z2,
                                    float r, float g, float b, float a) {
        buffer.boxes.add(box("outline", x1, y1, z1, r, g, b, a));
    }

    private static String box(String kind, double x, double y, double z, float r, float g, float b, float a) {
        return String.format("%s %d %d %d rgba(%d,%d,%d,%.2f)", kind, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z),
                Math.round(r * 255), Math.round(g * 255), Math.round(b * 255), a);
    }
}
