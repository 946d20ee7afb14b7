// Stand-in for Minecraft's class_304 (a key binding): counts presses until they are read.
package net.minecraft;

public class class_304 {
    private final String id;
    private final int code;
    private int presses;

    public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
        this.id = id;
        this.code = code;
    }

    public int code() { return code; }

    public void press() { presses++; }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
