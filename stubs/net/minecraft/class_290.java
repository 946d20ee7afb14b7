// Stand-in for Minecraft's class_290 (vertex formats).
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

public class class_290 {
    public static final VertexFormat field_1576 = new VertexFormat(), field_29337 = new VertexFormat();
}
