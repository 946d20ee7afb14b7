// Stand-in for Minecraft's class_7780 (registries combined by layer); the stand-in's static layers are empty.
package net.minecraft;

import java.util.List;

public class class_7780<T> {
    public class_5455.class_6890 method_45928(T layer) { return new class_5455.class_6890(List.of()); }

    public class_5455.class_6890 method_45935(T layer) { return new class_5455.class_6890(List.of()); }
}
