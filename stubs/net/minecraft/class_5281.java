// Stand-in for Minecraft's class_5281 (the world that features generate into).
package net.minecraft;

public interface class_5281 {
    class_2680 method_8320(class_2338 pos);

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    class_6880<class_1959> method_23753(class_2338 pos);
}
