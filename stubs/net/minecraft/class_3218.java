// Stand-in for Minecraft's class_3218 (a server world).
package net.minecraft;

public class class_3218 {
    private final class_5363 options;

    public class_3218(class_5363 options) { this.options = options; }

    /**
     * A new manager on each call, where Minecraft keeps one per world.
     */
    public class_3215 method_14178() { return new class_3215(options.comp_1013()); }

    public int method_31607() { return options.comp_1012().comp_349().comp_651(); }

    public int method_31605() { return options.comp_1012().comp_349().comp_652(); }
}
