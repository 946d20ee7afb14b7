/*
 * Drives the screen opened by key G with scripted clicks, slider presses, scrolling and typing.
 * Each test then checks the printed screen text and the ore list, settings and mod choices that
 * the screens saved to the JSON config. Every JSON assertion reads the config back after the run,
 * so it sees what the screens wrote to the folder.
 */
package com.cysalin.seedray;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 4 and 15 to 19: the main, edit, find, help and settings screens, from key G. */
class ScreensTest {

    /**
     * JUnit gives each test a new folder, so configs saved by one test never reach another.
     */
    @TempDir
    Path dir;

    /**
     * Re-reads and parses the saved config on each call, so it has to be called after the run
     * whose saves it checks.
     */
    private JsonObject config() throws Exception {
        return JsonParser.parseString(HostSession.config(dir)).getAsJsonObject();
    }

    private JsonArray ores() throws Exception {
        return config().getAsJsonArray("ores");
    }

    @Test
    void listTogglesEditsAndScrolls() throws Exception {
        // Rows sit 16 pixels apart from y 30, so y 30, 46 and 62 are rows 0, 1 and 2. Row 0 is
        // clicked twice, so it ends enabled again. A click with button 1 opens a row's editor: row
        // 1 gets red 0 and Enabled flipped, then is saved. The first editor on row 2 deletes that
        // entry. The second editor on the new row 2 sets red to 1 and is cancelled. After scroll
        // -10, the click at y 30 lands on entry 6.
        String out = HostSession.run(dir, "key G\nclick 100 30\nframe\nclick 100 30\nclick 100 46 1\nframe\npress Red 0\npress Enabled\n"
                + "press Save\nclick 100 62 1\npress Delete\nclick 100 62 1\npress Red 1\npress Cancel\nscroll -10\nframe\nclick 100 30");
        // The first frame shows row 0 greyed (§8) after one click, and the second shows the editor
        // title for row 1.
        assertTrue(out.contains("screen 98,28 §8Diamond Ore [S]") && out.contains("screen 240,15 §f§lEdit: Deepslate Diamond"), out);
        JsonArray ores = ores();
        // The list starts with 19 entries, and one is deleted at row 2.
        assertEquals(18, ores.size(), "Delete removed Ancient Debris");
        JsonObject edited = ores.get(1).getAsJsonObject();
        assertEquals(0, edited.get("colorR").getAsInt());
        // After the delete, Emerald Ore moves up to index 2. Its red stays 0 because Cancel
        // discarded the slider's 1.
        assertEquals(0, ores.get(2).getAsJsonObject().get("colorR").getAsInt(), "Cancel keeps Emerald Ore");
        assertEquals("Iron Ore", ores.get(6).getAsJsonObject().get("displayName").getAsString());
        // Only entry 1 (Enabled pressed in its editor) and entry 6 (clicked after the scroll) end
        // disabled.
        for (int i = 0; i < 18; i++) {
            assertEquals(i != 1 && i != 6, ores.get(i).getAsJsonObject().get("enabled").getAsBoolean(), "entry " + i);
        }
    }

    @Test
    void addButtonsAndFindScreen() throws Exception {
        // + Add Block opens the find screen: typing obsid leaves one result, and the click at y 55
        // adds Obsidian before Cancel. + Hand and + Look each run once with a target and once
        // without. That adds dirt and the block at 3 60 3, and prints both "Not ..." messages. All
        // Off, then All On, flip every entry.
        String out = HostSession.run(dir, "key G\npress + Add Block\ntype obsid\nframe\nclick 100 55\nframe\npress Cancel\n"
                + "hold minecraft:dirt\npress + Hand\nhold empty\npress + Hand\nframe\naim 3 60 3\npress + Look\naim none\npress + Look\nframe\n"
                + "press All Off\nframe\npress All On");
        assertTrue(out.contains("screen 368,26 §71 results") && out.contains("§fObsidian §8(minecraft:obsidian)"), out);
        assertTrue(out.contains("§8Obsidian §4[added]"), out);
        assertTrue(out.contains("§7Not holding a block") && out.contains("§7Not looking at a block"), out);
        // Keeps the text from the last title onward, which is the frame printed after All Off.
        String allOff = out.substring(out.lastIndexOf("§b§lSeedray"));
        // Thirteen pieces means exactly twelve grey " §8" markers, and no white " §f" marker
        // follows them, so every visible row reads as off.
        assertTrue(allOff.split(" §8").length == 13 && !allOff.contains(" §f"), out);
        JsonArray ores = ores();
        assertEquals(22, ores.size());
        // Entries 19 to 21 are the additions in the order pressed, after the 19 starting ones.
        // Their ids are quoted and joined with commas so they compare as one string.
        assertEquals("[\"minecraft:obsidian\",\"minecraft:dirt\",\"minecraft:stone\"]", ores.asList().subList(19, 22).stream()
                .map(o -> "\"" + o.getAsJsonObject().get("blockId").getAsString() + "\"").toList().toString().replace(", ", ","));
        // All On is the last step, so every entry ends enabled, added ones included.
        assertTrue(ores.asList().stream().allMatch(o -> o.getAsJsonObject().get("enabled").getAsBoolean()));
    }

    @Test
    void helpAndSettings() throws Exception {
        HostSession.mod(dir, "good", "", true, ".");
        // "nested" declares a TerraBlender dependency, which the settings screen must flag.
        HostSession.mod(dir, "nested", ",\"depends\":{\"terrablender\":\"*\"}", true, "resources/pack");
        // Help, then Back, returns to the main screen. In Settings, the fractions 1, 0 and 1 push
        // the render, seed-scan and normal-scan sliders to their right, left and right ends. The
        // assertions below expect these to become 256, 1 and 16.
        String out = HostSession.run(dir, "key G\npress Help\nframe\npress Back\npress Settings\npress Render 1\npress Seed Scan 0\n"
                + "press Normal 1\npress Mod good\nframe\npress Done\nframe");
        assertTrue(out.contains("§b§lSEEDRAY - Help") && out.contains("screen 240,8 §b§lSeedray"), out);
        // "good" reads ON after its press, while "nested" stays OFF with the TerraBlender warning.
        assertTrue(out.contains("[Mod good: §aON]") && out.contains("[Mod nested: §cOFF]") && out.contains("§c⚠ needs TerraBlender"), out);
        JsonObject config = config();
        assertEquals(256, config.get("renderDistance").getAsInt());
        assertEquals(1, config.get("scanRadius").getAsInt());
        assertEquals(16, config.get("normalScanRadius").getAsInt());
        // Only "good" is saved as a worldgen mod.
        assertEquals("[\"good\"]", config.get("worldgenMods").toString());
    }
}
