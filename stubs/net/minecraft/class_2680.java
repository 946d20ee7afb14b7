// Stand-in for Minecraft's class_2680 (a block state).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }

    /**
     * Only one block reads as air here, unlike Minecraft, where cave air and void air also count.
     */
    public boolean method_26215() { return block == class_2246.field_10124; }

    public class_3610 method_26227() { return new class_3610(block != class_2246.field_10382); }
}
