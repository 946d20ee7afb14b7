// Stand-in for Minecraft's class_332 (a draw context): records the texts, and the opaque coloured fills, drawn
// inside the scissor area, for the host to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private int scissorTop = Integer.MIN_VALUE, scissorBottom = Integer.MAX_VALUE;

    private void add(int x, int y, String what) {
        if (y >= scissorTop && y < scissorBottom) lines.add(x + "," + y + " " + what);
    }

    public void method_25303(class_327 font, String text, int x, int y, int color) { add(x, y, text); }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) { add(centerX, y, text); }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        if (color >>> 24 == 0xFF && (color & 0xFFFFFF) != 0) add(x1, y1, String.format("fill #%06X", color & 0xFFFFFF));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        scissorTop = y1;
        scissorBottom = y2;
    }

    public void method_44380() {
        scissorTop = Integer.MIN_VALUE;
        scissorBottom = Integer.MAX_VALUE;
    }

    public void method_51427(class_1799 stack, int x, int y) {
    }
}
