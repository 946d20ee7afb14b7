/*
 * Edits the config directly: sliders write render distance and both scan radii into the live
 * config, and one button per detected worldgen candidate adds or removes its id from worldgenMods.
 * Nothing reaches disk until Done saves and returns to the parent screen. Button rows and the
 * warnings drawn beside them both index the candidate list, so they line up by position.
 */
package com.cysalin.seedray.screens;

import com.cysalin.seedray.config.SeedrayConfig;
import com.cysalin.seedray.seed.SeedrayDatapackWorldgen;

import java.util.List;
import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Settings: render distance, scan radii and the worldgen mods used in Seed mode, saved on Done.
 */
@Environment(EnvType.CLIENT)
public class SettingsScreen extends class_437 {

  private final class_437 parent;
  /**
   * The candidates are detected once, when the screen is built; init and render use the same list,
   * so row i is candidate i in both.
   */
  private final List<String> candidates = SeedrayDatapackWorldgen.detectCandidates();
  private static final int MODS_TOP = 120;

  public SettingsScreen(class_437 parent) {
    super(class_2561.method_43470("Settings"));
    this.parent = parent;
  }

  @Override
  protected void method_25426() {
    super.method_25426();

    final int cx = this.field_22789 / 2;
    SeedrayConfig cfg = SeedrayConfig.get();

    // Sliders
    addSlider(cx - 120, 30, "Render Distance", 16, 256, cfg.renderDistance, v -> cfg.renderDistance = v);
    addSlider(cx - 120, 54, "Seed Scan Radius", 1, 8, cfg.scanRadius, v -> cfg.scanRadius = v);
    addSlider(cx - 120, 78, "Normal Scan Radius", 1, 16, cfg.normalScanRadius, v -> cfg.normalScanRadius = v);

    // Worldgen mod toggles
    for (int i = 0; i < candidates.size(); i++) {
      String id = candidates.get(i);
      this.method_37063(class_4185.method_46430(
          class_2561.method_43470(modLabel(id)),
          button -> {
            // remove returns false when the id is absent, in which case it is added, so each press
            // flips membership.
            if (!cfg.worldgenMods.remove(id))
              cfg.worldgenMods.add(id);
            // The label is rebuilt from the config rather than from a local flag, so it shows the
            // list's real state.
            button.method_25355(class_2561.method_43470(modLabel(id)));
          })
          .method_46434(cx - 120, MODS_TOP + i * 22, 240, 20).method_46431());
    }

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("Done"),
        button -> {
          // Saving happens only here, so slider and mod changes reach disk when Done is pressed.
          SeedrayConfig.save();
          assert field_22787 != null;
          field_22787.method_1507(parent);
        })
        .method_46434(cx - 40, this.field_22790 - 26, 80, 20).method_46431());
  }

  private void addSlider(int x, int y, String label, int min, int max, int value, IntConsumer set) {
    this.method_37063(new EditBlockScreen.ColorSlider(x, y, 240, 20,
        class_2561.method_43470(label + ": " + value), (value - min) / (double) (max - min), label) {
      @Override
      protected void method_25344() {
        // This maps the fraction back to an integer: 0.2 * 240 = 48 gives 16 + 48 = 64, and
        // rounding lands on the nearest step.
        int v = min + (int) Math.round(field_22753 * (max - min));
        set.accept(v);
        method_25355(class_2561.method_43470(label + ": " + v));
      }
    });
  }

  private static String modLabel(String id) {
    boolean on = SeedrayConfig.get().worldgenMods.contains(id);
    return SeedrayDatapackWorldgen.displayName(id) + ": " + (on ? "§aON" : "§cOFF");
  }

  @Override
  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    int cx = this.field_22789 / 2;
    context.method_25300(this.field_22793, "§f§lSettings", cx, 10, 0xFFFFFFFF);
    context.method_25303(this.field_22793, "§eWorldgen mods (Seed mode):", cx - 120, MODS_TOP - 12, 0xFFFFFFFF);

    if (candidates.isEmpty()) {
      context.method_25303(this.field_22793, "§7No worldgen mods found", cx - 120, MODS_TOP + 4, 0xFFAAAAAA);
    }
    for (int i = 0; i < candidates.size(); i++) {
      // The warning sits just right of row i's 240-px button, 6 px below its top.
      if (SeedrayDatapackWorldgen.usesRuntimeBiomeInjection(candidates.get(i))) {
        context.method_25303(this.field_22793, "§c⚠ needs TerraBlender", cx + 126, MODS_TOP + i * 22 + 6, 0xFFFF5555);
      }
    }

    super.method_25394(context, mouseX, mouseY, delta);
  }

  @Override
  public boolean method_25421() {
    return false;
  }
}
