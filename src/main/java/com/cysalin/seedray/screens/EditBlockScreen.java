package com.cysalin.seedray.screens;

import com.cysalin.seedray.config.OreEntry;
import com.cysalin.seedray.config.SeedrayConfig;
import com.cysalin.seedray.core.XRayController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Screen for editing an existing ore entry's colour and settings.
 *
 * <p>
 * Shows RGBA sliders with a live colour preview, enabled/seed toggles,
 * and a delete button.
 */
@Environment(EnvType.CLIENT)
public class EditBlockScreen extends class_437 {

  private final class_437 parent;
  private final OreEntry entry;
  private final int index;

  private int editR, editG, editB, editA;
  private boolean editEnabled;
  private boolean editSeedScannable;

  public EditBlockScreen(class_437 parent, OreEntry entry, int index) {
    super(class_2561.method_43470("Edit Block"));
    this.parent = parent;
    this.entry = entry;
    this.index = index;

    // Copy current values
    this.editR = entry.colorR;
    this.editG = entry.colorG;
    this.editB = entry.colorB;
    this.editA = entry.colorA;
    this.editEnabled = entry.enabled;
    this.editSeedScannable = entry.seedScannable;
  }

  @Override
  protected void method_25426() {
    super.method_25426();

    final int cx = this.field_22789 / 2;
    int startY = 50;
    final int sliderW = 240;

    // ── RGBA Sliders ────────────────────────────────────────────────
    this.method_37063(new ColorSlider(cx - 120, startY, sliderW, 20,
        class_2561.method_43470("Red: " + editR), editR / 255.0, "Red") {
      @Override
      protected void method_25344() {
        editR = (int) (field_22753 * 255);
        method_25355(class_2561.method_43470("Red: " + editR));
      }
    });

    this.method_37063(new ColorSlider(cx - 120, startY + 24, sliderW, 20,
        class_2561.method_43470("Green: " + editG), editG / 255.0, "Green") {
      @Override
      protected void method_25344() {
        editG = (int) (field_22753 * 255);
        method_25355(class_2561.method_43470("Green: " + editG));
      }
    });

    this.method_37063(new ColorSlider(cx - 120, startY + 48, sliderW, 20,
        class_2561.method_43470("Blue: " + editB), editB / 255.0, "Blue") {
      @Override
      protected void method_25344() {
        editB = (int) (field_22753 * 255);
        method_25355(class_2561.method_43470("Blue: " + editB));
      }
    });

    this.method_37063(new ColorSlider(cx - 120, startY + 72, sliderW, 20,
        class_2561.method_43470("Alpha: " + editA), editA / 255.0, "Alpha") {
      @Override
      protected void method_25344() {
        editA = (int) (field_22753 * 255);
        method_25355(class_2561.method_43470("Alpha: " + editA));
      }
    });

    // ── Toggle buttons ──────────────────────────────────────────────
    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("Enabled: " + (editEnabled ? "§aYES" : "§cNO")),
        button -> {
          editEnabled = !editEnabled;
          button.method_25355(class_2561.method_43470("Enabled: " + (editEnabled ? "§aYES" : "§cNO")));
        })
        .method_46434(cx - 120, startY + 100, 115, 20).method_46431());

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("Seed Scan: " + (editSeedScannable ? "§aYES" : "§cNO")),
        button -> {
          editSeedScannable = !editSeedScannable;
          button.method_25355(class_2561.method_43470("Seed Scan: " + (editSeedScannable ? "§aYES" : "§cNO")));
        })
        .method_46434(cx + 5, startY + 100, 115, 20).method_46431());

    // ── Buttons ─────────────────────────────────────────────────────
    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("§aSave"),
        button -> saveAndClose())
        .method_46434(cx - 120, startY + 132, 75, 20).method_46431());

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("§cDelete"),
        button -> deleteAndClose())
        .method_46434(cx - 37, startY + 132, 75, 20).method_46431());

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("Cancel"),
        button -> {
          assert field_22787 != null;
          field_22787.method_1507(parent);
        })
        .method_46434(cx + 45, startY + 132, 75, 20).method_46431());
  }

  private void saveAndClose() {
    entry.colorR = editR;
    entry.colorG = editG;
    entry.colorB = editB;
    entry.colorA = editA;
    entry.enabled = editEnabled;
    entry.seedScannable = editSeedScannable;
    SeedrayConfig.save();
    triggerRescan();
    assert field_22787 != null;
    field_22787.method_1507(parent);
  }

  private void deleteAndClose() {
    SeedrayConfig.removeOre(entry);
    triggerRescan();
    assert field_22787 != null;
    field_22787.method_1507(new MainScreen());
  }

  static void triggerRescan() {
    XRayController ctrl = XRayController.get();
    if (!ctrl.isActive())
      return;
    if (ctrl.getMode() == XRayController.Mode.NORMAL) {
      ctrl.getNormalScanner().rescanAllLoaded();
    } else {
      ctrl.getSeedScanner().rescan(SeedrayConfig.get().worldSeed);
    }
  }

  @Override
  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    int cx = this.field_22789 / 2;
    context.method_25300(this.field_22793, "§f§lEdit: " + entry.displayName, cx, 15, 0xFFFFFFFF);
    context.method_25300(this.field_22793, "§8" + entry.blockId, cx, 28, 0xFF888888);

    // Preview colour swatch
    int previewX = cx + 135;
    int previewY = 50;
    int previewColor = 0xFF000000 | (editR << 16) | (editG << 8) | editB;
    context.method_25294(previewX, previewY, previewX + 30, previewY + 92, previewColor);
    // Border
    context.method_25294(previewX, previewY, previewX + 30, previewY + 1, 0xFF000000);
    context.method_25294(previewX, previewY + 91, previewX + 30, previewY + 92, 0xFF000000);
    context.method_25294(previewX, previewY, previewX + 1, previewY + 92, 0xFF000000);
    context.method_25294(previewX + 29, previewY, previewX + 30, previewY + 92, 0xFF000000);

    super.method_25394(context, mouseX, mouseY, delta);
  }

  @Override
  public boolean method_25421() {
    return false;
  }

  // ── Colour Slider Widget ────────────────────────────────────────────

  /**
   * A simple horizontal slider for 0-255 colour channels.
   */
  @Environment(EnvType.CLIENT)
  protected static abstract class ColorSlider extends class_357 {

    public ColorSlider(int x, int y, int width, int height, class_2561 text, double value, String name) {
      super(x, y, width, height, text, value);
    }

    @Override
    protected void method_25346() {
      // message is set in method_25344
    }
  }
}
