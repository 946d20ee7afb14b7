// Stand-in for Minecraft's class_638 (the client's world): the chunks the host has sent.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_638 extends class_1937 {
    private static final class_7699 FEATURES = new class_7699();
    private final class_5321<class_1937> key;
    private final class_2874 type;
    public final Map<class_1923, class_2818> chunks = new ConcurrentHashMap<>();

    public class_638(class_5321<class_1937> key, class_2874 type) {
        this.key = key;
        this.type = type;
    }

    public class_5321<class_1937> method_27983() { return key; }

    public class_2874 method_8597() { return type; }

    public class_5455 method_30349() { return class_7887.REGISTRIES; }

    public class_7699 method_45162() { return FEATURES; }

    /**
     * Status and create are ignored, so a missing chunk is null, where Minecraft gives an empty
     * chunk when create is true.
     */
    public class_2791 method_8402(int x, int z, class_2806 status, boolean create) { return chunks.get(new class_1923(x, z)); }

    public class_2680 method_8320(class_2338 p) {
        class_2791 c = method_8402(p.method_10263() >> 4, p.method_10260() >> 4, class_2806.field_12803, false);
        return c == null ? class_2246.field_10124.method_9564() : c.method_8320(p);
    }
}
