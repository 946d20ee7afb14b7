// Stand-in for Minecraft's class_5485 (a biome's generation settings).
package net.minecraft;

import java.util.List;

public record class_5485(List<class_6885<class_6796>> method_30983) {
}
