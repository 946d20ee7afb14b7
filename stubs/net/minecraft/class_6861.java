// Stand-in for Minecraft's class_6861 (a resource manager over a list of packs).
package net.minecraft;

import java.util.List;

public record class_6861(class_3264 type, List<class_3262> packs) {
}
