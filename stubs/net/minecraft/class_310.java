// Stand-in for Minecraft's class_310 (the client): world, player, aimed-at block, screen and integrated server.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public class_239 field_1765;
    public class_437 field_1755;
    public class_1132 server;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 480, 270);
    }

    public class_1132 method_1576() { return server; }
}
