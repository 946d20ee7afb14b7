package com.cysalin.seedray.render;

import com.cysalin.seedray.config.OreEntry;
import com.cysalin.seedray.config.SeedrayConfig;
import com.cysalin.seedray.core.XRayController;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_9974;

/**
 * Renders coloured outlines + translucent fill around all enabled blocks in
 * the ore store.
 *
 * <p>
 * Rendering approach:
 *
 * <ol>
 * <li>Collect all blocks within the configured render distance</li>
 * <li>For each block, draw a translucent filled cube</li>
 * <li>Draw outlined edges using the lines render layer</li>
 * </ol>
 *
 * <p>
 * Wall passthrough is achieved by using
 * {@link com.mojang.blaze3d.platform.DepthTestFunction#NO_DEPTH_TEST}
 * on the custom render pipelines in {@link SeedrayRenderLayers}.
 */
@Environment(EnvType.CLIENT)
public class OutlineRenderer {

  private static final List<class_2338> visiblePos = new ArrayList<>();
  private static final List<OreEntry> visibleOre = new ArrayList<>();

  public static void render(class_4587 matrices, class_4184 camera, class_4597.class_4598 consumers) {
    XRayController ctrl = XRayController.get();
    if (!ctrl.isActive())
      return;

    class_243 camPos = camera.method_19326();
    int renderDistance = Math.max(16, SeedrayConfig.get().renderDistance);
    double maxDistSq = (double) renderDistance * renderDistance;

    int chunkRadius = (renderDistance >> 4) + 1;

    visiblePos.clear();
    visibleOre.clear();

    ctrl.getStore().forEachInRange(
        ((int) Math.floor(camPos.field_1352)) >> 4,
        ((int) Math.floor(camPos.field_1350)) >> 4,
        chunkRadius,
        (pos, ore) -> {
          if (!ore.enabled)
            return;
          double dx = pos.method_10263() + 0.5 - camPos.field_1352;
          double dy = pos.method_10264() + 0.5 - camPos.field_1351;
          double dz = pos.method_10260() + 0.5 - camPos.field_1350;
          if (dx * dx + dy * dy + dz * dz > maxDistSq)
            return;
          visiblePos.add(pos);
          visibleOre.add(ore);
        });

    if (visiblePos.isEmpty())
      return;


    matrices.method_22903();
    matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

    // ── Filled translucent boxes ────────────────────────────────────
    class_4588 fillBuffer = consumers.method_73477(SeedrayRenderLayers.FILLED);
    for (int i = 0; i < visiblePos.size(); i++) {
      class_2338 pos = visiblePos.get(i);
      OreEntry ore = visibleOre.get(i);
      class_9974.method_62300(
          matrices,
          fillBuffer,
          pos.method_10263() + 0.01, pos.method_10264() + 0.01, pos.method_10260() + 0.01,
          pos.method_10263() + 0.99, pos.method_10264() + 0.99, pos.method_10260() + 0.99,
          ore.r(), ore.g(), ore.b(), ore.a() * 0.3f);
    }
    consumers.method_22994(SeedrayRenderLayers.FILLED);

    // ── Outline edges ──────────────────────────────────────────────
    class_4588 outlineBuffer = consumers.method_73477(SeedrayRenderLayers.LINES);
    for (int i = 0; i < visiblePos.size(); i++) {
      class_2338 pos = visiblePos.get(i);
      OreEntry ore = visibleOre.get(i);
      class_9974.method_62292(
          matrices.method_23760(),
          outlineBuffer,
          pos.method_10263() + 0.01, pos.method_10264() + 0.01, pos.method_10260() + 0.01,
          pos.method_10263() + 0.99, pos.method_10264() + 0.99, pos.method_10260() + 0.99,
          ore.r(), ore.g(), ore.b(), ore.a());
    }
    consumers.method_22994(SeedrayRenderLayers.LINES);

    matrices.method_22909();
  }
}
