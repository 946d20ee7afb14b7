// Stand-in for Minecraft's class_3259 (a pack read from a folder).
package net.minecraft;

import java.nio.file.Path;

public record class_3259(class_9224 info, Path root) implements class_3262 {
}
