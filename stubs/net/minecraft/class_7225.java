// Stand-in for Minecraft's class_7225 (registry wrappers).
package net.minecraft;

import java.util.Optional;

public interface class_7225 {
    interface class_7226<T> {
        Optional<class_6880<T>> method_46746(class_5321<T> key);

        class_6880<T> method_46747(class_5321<T> key);
    }

    interface class_7874 {
        <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key);
    }
}
