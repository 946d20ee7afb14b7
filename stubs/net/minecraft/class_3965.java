// Stand-in for Minecraft's class_3965 (a hit on a block).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 pos;

    public class_3965(class_2338 pos) { this.pos = pos; }

    @Override public class_240 method_17783() { return class_240.field_1332; }

    public class_2338 method_17777() { return pos; }
}
