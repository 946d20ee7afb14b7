package com.cysalin.seedray.screens;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Help/info screen explaining how to use Seedray.
 */
@Environment(EnvType.CLIENT)
public class HelpScreen extends class_437 {

  private final class_437 parent;

  private static final String[] LINES = {
      "§b§lSEEDRAY - Help",
      "",
      "§eKeybinds:",
      "  §fX §7- Toggle XRay on/off",
      "  §fG §7- Open this GUI",
      "  §fM §7- Cycle between Normal and Seed mode",
      "",
      "§eModes:",
      "  §aNORMAL §7- Scans real chunks from the server",
      "  §bSEED §7- Simulates WorldGen locally with the seed",
      "  §7SEED mode bypasses server-side anti-xray!",
      "",
      "§eGUI Usage:",
      "  §7Left-click an ore entry to toggle it on/off (greys out)",
      "  §7Right-click an ore entry to edit (colour / delete)",
      "  §7Use §f+ Add Block §7to search and add any block",
      "  §7Use §f+ Hand §7to add the block you are holding",
      "  §7Use §f+ Look §7to add the block you last aimed at",
      "  §7§fAll On / All Off §7toggles every entry at once",
      "",
      "§ePerformance:",
      "  §7§fSettings §7sets box render distance and scan radius.",
      "  §7Lower them if the framerate drops.",
      "",
      "§eCommands:",
      "  §f/seedray seed <number> §7- Set seed",
      "  §f/seedray mode normal|seed §7- Switch mode",
      "  §f/seedray scan §7- Force rescan",
      "  §f/seedray clear §7- Clear results",
      "  §f/seedray status §7- Show status",
      "",
      "§8§o[S] = Block is scannable in Seed mode",
  };

  public HelpScreen(class_437 parent) {
    super(class_2561.method_43470("Help"));
    this.parent = parent;
  }

  @Override
  protected void method_25426() {
    super.method_25426();
    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("Back"),
        button -> {
          assert field_22787 != null;
          field_22787.method_1507(parent);
        })
        .method_46434(this.field_22789 / 2 - 40, this.field_22790 - 28, 80, 20).method_46431());
  }

  @Override
  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    int x = 30;
    int y = 15;

    for (String line : LINES) {
      context.method_25303(this.field_22793, line, x, y, 0xFFFFFFFF);
      y += 11;
    }

    super.method_25394(context, mouseX, mouseY, delta);
  }

  @Override
  public boolean method_25421() {
    return false;
  }
}
