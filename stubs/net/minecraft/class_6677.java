// Stand-in for Minecraft's class_6677 (a linear congruential random).
package net.minecraft;

import java.util.Random;

public class class_6677 extends Random {
    public class_6677(long seed) { super(seed); }

    @Override public int next(int bits) { return super.next(bits); }
}
