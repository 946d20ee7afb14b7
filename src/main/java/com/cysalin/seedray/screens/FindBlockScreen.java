package com.cysalin.seedray.screens;

import com.cysalin.seedray.config.OreEntry;
import com.cysalin.seedray.config.SeedrayConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * Screen to search the full block registry and add new blocks.
 *
 * <p>
 * Features a text search field that filters by block name / resource ID,
 * with clickable results that add the block to the ore list.
 */
@Environment(EnvType.CLIENT)
public class FindBlockScreen extends class_437 {

  private final class_437 parent;
  private class_342 searchField;
  private final List<BlockResult> results = new ArrayList<>();
  private double scrollOffset = 0;
  private static final int ENTRY_HEIGHT = 18;
  private static final int LIST_TOP = 50;

  // Cache of block icons by block id
  private final Map<String, class_1799> iconCache = new HashMap<>();

  private class_1799 iconFor(String blockId) {
    return iconCache.computeIfAbsent(blockId, id -> {
      class_2960 parsed = class_2960.method_12829(id);
      if (parsed == null)
        return class_1799.field_8037;
      class_2248 block = class_7923.field_41175.method_63535(parsed);
      if (block == class_2246.field_10124)
        return class_1799.field_8037;
      return new class_1799(block);
    });
  }

  public FindBlockScreen(class_437 parent) {
    super(class_2561.method_43470("Add Block"));
    this.parent = parent;
  }

  @Override
  protected void method_25426() {
    super.method_25426();

    final int cx = this.field_22789 / 2;

    // Search field
    this.searchField = new class_342(this.field_22793, cx - 120, 22, 240, 18,
        class_2561.method_43470("Search..."));
    this.searchField.method_1880(100);
    this.searchField.method_25365(true);
    this.searchField.method_1863(this::onSearchChanged);
    this.method_37063(this.searchField);

    // Cancel button
    this.method_37063(class_4185.method_46430(
        class_2561.method_43470("Cancel"),
        button -> {
          assert field_22787 != null;
          field_22787.method_1507(parent);
        })
        .method_46434(cx - 40, this.field_22790 - 26, 80, 20).method_46431());

    // Initial search (show all)
    onSearchChanged("");
  }

  private void onSearchChanged(String query) {
    results.clear();
    String lower = query.toLowerCase().trim();

    for (class_2248 block : class_7923.field_41175) {
      if (block == class_2246.field_10124)
        continue;
      class_2960 id = class_7923.field_41175.method_10221(block);
      String name = block.method_9518().getString();
      String idStr = id.toString();

      if (lower.isEmpty() || name.toLowerCase().contains(lower) || idStr.toLowerCase().contains(lower)) {
        // Check if already added
        boolean alreadyAdded = false;
        for (OreEntry e : SeedrayConfig.get().ores) {
          if (e.blockId.equals(idStr)) {
            alreadyAdded = true;
            break;
          }
        }
        results.add(new BlockResult(idStr, name, alreadyAdded));
      }

      // Cap results at 200
      if (results.size() >= 200)
        break;
    }

    scrollOffset = 0;
  }

  @Override
  public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    int cx = this.field_22789 / 2;
    context.method_25300(this.field_22793, "§f§lAdd Block to XRay", cx, 6, 0xFFFFFFFF);

    // Results count
    context.method_25303(this.field_22793, "§7" + results.size() + " results", cx + 128, 26, 0xFFAAAAAA);

    // Results list
    int listBottom = this.field_22790 - 32;
    int listLeft = cx - 160;
    int listRight = cx + 160;
    int listHeight = listBottom - LIST_TOP;

    int totalHeight = results.size() * ENTRY_HEIGHT;
    int maxScroll = Math.max(0, totalHeight - listHeight);
    scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll));

    context.method_44379(listLeft, LIST_TOP, listRight, listBottom);

    for (int i = 0; i < results.size(); i++) {
      BlockResult r = results.get(i);
      int y = LIST_TOP + i * ENTRY_HEIGHT - (int) scrollOffset;
      if (y + ENTRY_HEIGHT < LIST_TOP || y > listBottom)
        continue;

      // Alternating background
      int bg = (i % 2 == 0) ? 0x20FFFFFF : 0x11FFFFFF;
      if (mouseY >= y && mouseY < y + ENTRY_HEIGHT && mouseX >= listLeft && mouseX < listRight) {
        bg = 0x40FFFFFF;
      }

      context.method_25294(listLeft, y, listRight, y + ENTRY_HEIGHT, bg);

      // Draw block icon
      class_1799 icon = iconFor(r.blockId);
      if (!icon.method_7960()) {
        context.method_51427(icon, listLeft + 2, y + 1);
      }

      // Block name (offset for icon)
      if (r.alreadyAdded) {
        context.method_25303(this.field_22793, "§8" + r.name + " §4[added]", listLeft + 22, y + 5, 0xFF888888);
      } else {
        context.method_25303(this.field_22793, "§f" + r.name + " §8(" + r.blockId + ")", listLeft + 22, y + 5, 0xFFFFFFFF);
      }
    }

    context.method_44380();

    super.method_25394(context, mouseX, mouseY, delta);
  }

  @Override
  public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
    scrollOffset -= verticalAmount * 10;
    return true;
  }

  @Override
  public boolean method_25402(class_11909 click, boolean doubled) {
    if (super.method_25402(click, doubled))
      return true;

    int cx = this.field_22789 / 2;
    int listLeft = cx - 160;
    int listRight = cx + 160;
    int listBottom = this.field_22790 - 32;

    if (click.comp_4798() >= listLeft && click.comp_4798() < listRight && click.comp_4799() >= LIST_TOP
        && click.comp_4799() < listBottom) {
      if (click.method_74245() == 0) {
        // Left click - add block
        for (int i = 0; i < results.size(); i++) {
          int y = LIST_TOP + i * ENTRY_HEIGHT - (int) scrollOffset;
          if (click.comp_4799() >= y && click.comp_4799() < y + ENTRY_HEIGHT) {
            BlockResult r = results.get(i);
            if (!r.alreadyAdded) {
              SeedrayConfig.addOre(new OreEntry(r.blockId, r.name, 255, 255, 255, 200, true, true));
              r.alreadyAdded = true;
            }
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public boolean method_25421() {
    return false;
  }

  // ── Data class ──────────────────────────────────────────────────────

  @Environment(EnvType.CLIENT)
  private static class BlockResult {
    final String blockId;
    final String name;
    boolean alreadyAdded;

    BlockResult(String blockId, String name, boolean alreadyAdded) {
      this.blockId = blockId;
      this.name = name;
      this.alreadyAdded = alreadyAdded;
    }
  }
}
