// Stand-in for Minecraft's class_746 (the client's player); messages go to standard output.
package net.minecraft;

public class class_746 {
    public double x, y, z;
    public class_1799 mainHand = class_1799.field_8037;

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public class_1799 method_6047() { return mainHand; }
}
