// Stand-in for Minecraft's class_1921 (a render layer).
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_1921 {
    private final String name;

    private class_1921(String name) { this.name = name; }

    /**
     * The size, pipeline and parameters are ignored here, while Minecraft's render layer uses
     * them.
     */
    public static class_1921 method_24048(String name, int bufferSize, RenderPipeline pipeline, class_4688 params) { return new class_1921(name); }

    @Override public String toString() { return name; }

    public static class class_4688 {
        public static class_4688 method_23598() { return new class_4688(); }

        public class_4688 method_23617(boolean outline) { return this; }
    }
}
