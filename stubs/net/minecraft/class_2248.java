// Stand-in for Minecraft's class_2248 (a block, with one state).
package net.minecraft;

public class class_2248 implements class_1935 {
    private final String name;
    private final class_2680 state = new class_2680(this);
    private final class_1747 item = new class_1747(this);

    public class_2248(String name) { this.name = name; }

    public class_2680 method_9564() { return state; }

    /**
     * Gives literal text, not Minecraft's translatable name.
     */
    public class_2561 method_9518() { return class_2561.method_43470(name); }

    @Override public class_1792 method_8389() { return item; }
}
