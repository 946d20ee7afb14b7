/*
 * Main GUI listing the configured entries in a clipped, scrollable box, with buttons below it. An
 * entry can be added from the held item, from the aimed block or through FindBlockScreen.
 * Left-clicking a row toggles the entry, and right-clicking opens EditBlockScreen with the row's
 * index. Every change to the list or to an enabled flag goes through SeedrayConfig and then
 * EditBlockScreen.triggerRescan, so the x-ray follows the list. scrollOffset is clamped only while
 * drawing, so the render and click paths share its value in pixels.
 */
package com.cysalin.seedray.screens;

import com.cysalin.seedray.config.OreEntry;
import com.cysalin.seedray.config.SeedrayConfig;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * Main GUI: the scrollable ore list, with buttons to add blocks and open the other screens.
 */
@Environment(EnvType.CLIENT)
public class MainScreen extends class_437 {

  /**
   * This value is in pixels and may go out of range after a scroll until the next frame clamps it.
   */
  private double scrollOffset = 0;
  private String status = "";
  /**
   * Rows are 16 px tall; the list starts 24 px below the top and ends 64 px above the bottom, just
   * over the first button row at height - 50.
   */
  private static final int ENTRY_HEIGHT = 16;
  private static final int LIST_TOP = 24;

  public MainScreen() {
    super(class_2561.method_43470("Seedray"));
  }

  @Override
  protected void method_25426() {
    super.method_25426();

    final int cx = this.field_22789 / 2;
    final int rowY = this.field_22790 - 50;

    // Add / toggle buttons
    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("+ Add Block"),
        button -> open(new FindBlockScreen(this)))
        .method_46434(cx - 160, rowY, 80, 20).method_46431());

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("+ Hand"),
        button -> addHeld())
        .method_46434(cx - 76, rowY, 56, 20).method_46431());

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("+ Look"),
        button -> addAimed())
        .method_46434(cx - 16, rowY, 56, 20).method_46431());

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("All On"),
        button -> setAll(true))
        .method_46434(cx + 44, rowY, 56, 20).method_46431());

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("All Off"),
        button -> setAll(false))
        .method_46434(cx + 104, rowY, 56, 20).method_46431());

    // Other screens
    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("Settings"),
        button -> open(new SettingsScreen(this)))
        .method_46434(cx - 84, rowY + 24, 80, 20).method_46431());

    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("Help"),
        button -> open(new HelpScreen(this)))
        .method_46434(cx + 4, rowY + 24, 80, 20).method_46431());
  }

  private void open(class_437 screen) {
    assert field_22787 != null;
    field_22787.method_1507(screen);
  }

  /**
   * Bulk toggling also triggers a rescan, so the store matches the new flags.
   */
  private void setAll(boolean enabled) {
    SeedrayConfig.setAllEnabled(enabled);
    EditBlockScreen.triggerRescan();
  }

  private void addHeld() {
    assert field_22787 != null;
    class_1799 stack = field_22787.field_1724.method_6047();
    // Only a non-empty stack whose item is a class_1747 yields a block; anything else only sets
    // the status line.
    if (!stack.method_7960() && stack.method_7909() instanceof class_1747 item) {
      addBlock(item.method_7711());
    } else {
      status = "§7Not holding a block";
    }
  }

  private void addAimed() {
    assert field_22787 != null;
    class_239 hit = field_22787.field_1765;
    // Only a hit of kind field_1332 is cast to class_3965 and read. A miss, another kind of hit,
    // or a state for which method_26215 is true falls through to the status message.
    if (hit != null && hit.method_17783() == class_239.class_240.field_1332) {
      class_2680 state = field_22787.field_1687.method_8320(((class_3965) hit).method_17777());
      if (!state.method_26215()) {
        addBlock(state.method_26204());
        return;
      }
    }
    status = "§7Not looking at a block";
  }

  /** Adds a block the way FindBlockScreen does, unless it is already listed. */
  private void addBlock(class_2248 block) {
    // Duplicates are found by the registry id string, so two blocks with the same display name can
    // both be listed.
    String id = class_7923.field_41175.method_10221(block).toString();
    String name = block.method_9518().getString();
    for (OreEntry e : SeedrayConfig.get().ores) {
      if (e.blockId.equals(id)) {
        status = "§7Already in the list";
        return;
      }
    }
    SeedrayConfig.addOre(new OreEntry(id, name, 255, 255, 255, 200, true, true));
    EditBlockScreen.triggerRescan();
    status = "§7Added " + name;
  }

  @Override
  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    int cx = this.field_22789 / 2;
    context.method_25300(this.field_22793, "§b§lSeedray", cx, 8, 0xFFFFFFFF);

    // Ore list
    List<OreEntry> ores = SeedrayConfig.get().ores;
    int listBottom = this.field_22790 - 64;
    int listLeft = cx - 160;

    // This is the content height minus the visible height. With 20 entries (320 px) on a 240 px
    // screen, listBottom is 176, the box is 152 px and maxScroll is 168. A short list gives 0.
    int maxScroll = Math.max(0, ores.size() * ENTRY_HEIGHT - (listBottom - LIST_TOP));
    scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));

    context.method_44379(listLeft, LIST_TOP, cx + 160, listBottom);

    for (int i = 0; i < ores.size(); i++) {
      OreEntry e = ores.get(i);
      int y = LIST_TOP + i * ENTRY_HEIGHT - (int) scrollOffset;
      // Rows lying wholly above or below the box are skipped.
      if (y + ENTRY_HEIGHT < LIST_TOP || y > listBottom)
        continue;

      // Colour swatch, then the name (greyed when disabled)
      int color = 0xFF000000 | (e.colorR << 16) | (e.colorG << 8) | e.colorB;
      context.method_25294(listLeft + 3, y + 3, listLeft + 13, y + 13, color);
      context.method_25303(this.field_22793,
          (e.enabled ? "§f" : "§8") + e.displayName + (e.seedScannable ? " [S]" : ""),
          listLeft + 18, y + 4, 0xFFFFFFFF);
    }

    context.method_44380();

    context.method_25300(this.field_22793, status, cx, listBottom + 3, 0xFFAAAAAA);

    super.method_25394(context, mouseX, mouseY, delta);
  }

  @Override
  public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
    // Each wheel unit moves 10 px; a positive amount scrolls toward the top. Out-of-range values
    // are clamped on the next draw.
    scrollOffset -= verticalAmount * 10;
    return true;
  }

  @Override
  public boolean method_25402(class_11909 click, boolean doubled) {
    // Buttons get the click first, so the list only sees clicks they did not take.
    if (super.method_25402(click, doubled))
      return true;

    int cx = this.field_22789 / 2;
    int listBottom = this.field_22790 - 64;

    if (click.comp_4798() >= cx - 160 && click.comp_4798() < cx + 160 && click.comp_4799() >= LIST_TOP
        && click.comp_4799() < listBottom) {
      // Row index = (y - LIST_TOP + offset) / 16. A click at y 60 with offset 20 gives 56 / 16 =
      // 3, the fourth entry.
      int i = (int) ((click.comp_4799() - LIST_TOP + (int) scrollOffset) / ENTRY_HEIGHT);
      // Clicks in the empty part of the box below the last row return false.
      if (i < SeedrayConfig.get().ores.size()) {
        OreEntry e = SeedrayConfig.get().ores.get(i);
        // Button 0 flips the flag and saves. Button 1 opens the editor with the entry and its
        // index. Other buttons still consume the click.
        if (click.method_74245() == 0) {
          // Left click - toggle
          e.enabled = !e.enabled;
          SeedrayConfig.save();
          EditBlockScreen.triggerRescan();
        } else if (click.method_74245() == 1) {
          // Right click - edit
          open(new EditBlockScreen(this, e, i));
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean method_25421() {
    return false;
  }
}
