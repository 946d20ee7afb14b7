// Stand-in for Minecraft's render pipeline (the renderer is not rebuilt): holds its location.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.class_10789;
import net.minecraft.class_290;
import net.minecraft.class_2960;

public class RenderPipeline {
    private final class_2960 location;

    private RenderPipeline(class_2960 location) { this.location = location; }

    public static Builder builder() { return new Builder(); }

    @Override public String toString() { return String.valueOf(location); }

    public static class Builder {
        private class_2960 location;

        public Builder withLocation(class_2960 location) { this.location = location; return this; }
        /**
         * These setters ignore their arguments in this stub, unlike Minecraft's builder, which
         * records them in the pipeline; only the location is kept.
         */
        public Builder withUniform(String name, class_10789 type) { return this; }
        public Builder withVertexShader(String shader) { return this; }
        public Builder withFragmentShader(String shader) { return this; }
        public Builder withBlend(BlendFunction blend) { return this; }
        public Builder withCull(boolean cull) { return this; }
        public Builder withDepthTestFunction(DepthTestFunction depthTest) { return this; }
        public Builder withDepthWrite(boolean depthWrite) { return this; }
        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) { return this; }
        public RenderPipeline build() { return new RenderPipeline(location); }
    }
}
