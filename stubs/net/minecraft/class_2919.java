// Stand-in for Minecraft's class_2919 (the chunk random: population and decorator seeds over a base random).
package net.minecraft;

import java.util.Random;

public class class_2919 extends Random {
    private final class_6677 base;

    public class_2919(class_6677 base) { this.base = base; }

    @Override public void setSeed(long seed) { if (base != null) base.setSeed(seed); }

    @Override protected int next(int bits) { return base.next(bits); }

    public long method_12661(long worldSeed, int blockX, int blockZ) {
        setSeed(worldSeed);
        long a = nextLong() | 1L, b = nextLong() | 1L;
        long seed = (long) blockX * a + (long) blockZ * b ^ worldSeed;
        setSeed(seed);
        return seed;
    }

    public void method_12664(long populationSeed, int index, int step) { setSeed(populationSeed + index + 10000L * step); }
}
