// Stand-in for Minecraft's class_8614 (a pack with overlay folders on top of its base).
package net.minecraft;

import java.nio.file.Path;
import java.util.List;

public record class_8614(class_3262 base, List<class_3262> overlays) implements class_3262 {
    @Override public Path root() { return base.root(); }
}
