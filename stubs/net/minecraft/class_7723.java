// Stand-in for Minecraft's class_7723 (a preset's dimensions).
package net.minecraft;

import java.util.Map;

public record class_7723(Map<class_5321<class_5363>, class_5363> comp_1014) {
}
