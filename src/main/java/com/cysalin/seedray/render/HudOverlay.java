package com.cysalin.seedray.render;

import com.cysalin.seedray.config.SeedrayConfig;
import com.cysalin.seedray.core.XRayController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Draws the small HUD overlay in the top-left showing current XRay mode,
 * seed, and ore count.
 */
@Environment(EnvType.CLIENT)
public class HudOverlay {

  public static void render(class_332 context, float tickDelta) {
    if (!SeedrayConfig.get().showHud)
      return;

    XRayController ctrl = XRayController.get();
    if (!ctrl.isActive())
      return;

    class_327 font = class_310.method_1551().field_1772;

    // Mode indicator
    String modeText = ctrl.getMode() == XRayController.Mode.SEED
        ? "§b[SEEDRAY] §eSEED MODE"
        : "§a[SEEDRAY] §fNORMAL MODE";
    context.method_25303(font, modeText, 4, 4, 0xFFFFFFFF);

    // Ore count
    context.method_25303(font, "§7" + ctrl.getStore().size() + " ores found", 4, 14, 0xFFFFFFFF);

    // Seed
    if (ctrl.getMode() == XRayController.Mode.SEED) {
      long seed = SeedrayConfig.get().worldSeed;
      context.method_25303(font, "§8Seed: §f" + (seed == 0 ? "NOT SET" : seed), 4, 24, 0xFFFFFFFF);
    }
  }
}
