// Stand-in for Minecraft's class_2791 (a chunk): 16x16 columns of block states and one biome.
package net.minecraft;

public class class_2791 implements class_5281 {
    private final class_1923 pos;
    private final int bottom, height;
    private final class_2680[] states;
    public class_6880<class_1959> biome;

    public class_2791(class_1923 pos, int bottom, int height) {
        this.pos = pos;
        this.bottom = bottom;
        this.height = height;
        states = new class_2680[16 * 16 * height];
        java.util.Arrays.fill(states, class_2246.field_10124.method_9564());
    }

    private int index(class_2338 p) {
        int y = p.method_10264() - bottom;
        return y < 0 || y >= height ? -1 : (y * 16 + (p.method_10260() & 15)) * 16 + (p.method_10263() & 15);
    }

    @Override public class_2680 method_8320(class_2338 p) {
        int i = index(p);
        return i < 0 ? class_2246.field_10124.method_9564() : states[i];
    }

    @Override public boolean method_8652(class_2338 p, class_2680 state, int flags) {
        int i = index(p);
        if (i >= 0) states[i] = state;
        return i >= 0;
    }

    /**
     * One biome for every position, where Minecraft keeps one per 4x4x4 cell.
     */
    @Override public class_6880<class_1959> method_23753(class_2338 p) { return biome; }

    public class_6880<class_1959> method_16359(int quartX, int quartY, int quartZ) { return biome; }

    public class_1923 method_12004() { return pos; }

    public int method_31607() { return bottom; }

    public int method_31605() { return height; }

    /** One above the highest non-air block of a column. */
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored and the column is rescanned on each call, where Minecraft
        // reads a stored heightmap of that type.
        for (int y = bottom + height - 1; y >= bottom; y--)
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        return bottom;
    }
}
