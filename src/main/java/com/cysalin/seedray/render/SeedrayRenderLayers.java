package com.cysalin.seedray.render;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10789;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_2960;

/**
 * Custom render layers that disable depth testing so that
 * XRay outlines and fills pass through walls.
 *
 * <p>
 * We build two pipelines (one for fills, one for lines) with
 * {@code NO_DEPTH_TEST} / {@code depthWrite=false}.
 */
@Environment(EnvType.CLIENT)
public final class SeedrayRenderLayers {
  private SeedrayRenderLayers() {
  }

  private static final RenderPipeline FILLED_PIPELINE = RenderPipeline.builder()
      .withLocation(class_2960.method_60655("seedray", "pipeline/ore_box_filled"))
      .withUniform("DynamicTransforms", class_10789.field_60031)
      .withUniform("Projection", class_10789.field_60031)
      .withVertexShader("core/position_color")
      .withFragmentShader("core/position_color")
      .withBlend(BlendFunction.TRANSLUCENT)
      .withCull(false)
      .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
      .withDepthWrite(false)
      .withVertexFormat(class_290.field_1576, VertexFormat.class_5596.field_27380)
      .build();

  private static final RenderPipeline LINES_PIPELINE = RenderPipeline.builder()
      .withLocation(class_2960.method_60655("seedray", "pipeline/ore_box_lines"))
      .withUniform("DynamicTransforms", class_10789.field_60031)
      .withUniform("Projection", class_10789.field_60031)
      .withUniform("Fog", class_10789.field_60031)
      .withUniform("Globals", class_10789.field_60031)
      .withVertexShader("core/rendertype_lines")
      .withFragmentShader("core/rendertype_lines")
      .withBlend(BlendFunction.TRANSLUCENT)
      .withCull(false)
      .withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
      .withDepthWrite(false)
      .withVertexFormat(class_290.field_29337, VertexFormat.class_5596.field_27377)
      .build();

  /** Translucent filled box that renders through walls. */
  public static final class_1921 FILLED = class_1921.method_24048(
      "seedray_ore_filled",
      1536,
      FILLED_PIPELINE,
      class_1921.class_4688.method_23598().method_23617(false));

  /** Outline edges that render through walls. */
  public static final class_1921 LINES = class_1921.method_24048(
      "seedray_ore_lines",
      1536,
      LINES_PIPELINE,
      class_1921.class_4688.method_23598().method_23617(false));
}
