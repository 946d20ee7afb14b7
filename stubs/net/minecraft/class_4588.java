// Stand-in for Minecraft's class_4588 (a vertex consumer): records the boxes drawn into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<String> boxes = new ArrayList<>();
}
