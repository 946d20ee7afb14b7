// Stand-in for Minecraft's class_4597 (vertex consumers per render layer); the host prints what each layer drew.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    class class_4598 implements class_4597 {
        public final Map<class_1921, class_4588> drawn = new LinkedHashMap<>();

        @Override public class_4588 method_73477(class_1921 layer) { return drawn.computeIfAbsent(layer, l -> new class_4588()); }

        public void method_22994(class_1921 layer) {
        }
    }
}
