// Stand-in for Minecraft's class_3262 (a resource pack).
package net.minecraft;

import java.nio.file.Path;

public interface class_3262 {
    /** The folder the pack reads from; null for the built-in pack. */
    Path root();
}
