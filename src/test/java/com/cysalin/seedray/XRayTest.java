/*
 * Tests NORMAL-mode x-ray against blocks placed by hand under an obsidian-only ore config. Two
 * obsidian blocks sit at (3,60,3) and (4,60,3), a third is at x 60, and dirt lies beside them. The
 * tests check the action-bar toggle, status counts, HUD lines and box layers, rescans and clears,
 * results following chunk load and unload, and that mode and seed are saved and shown.
 */
package com.cysalin.seedray;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 2, 3, 5 to 10, 13 and 14, from the console start, on obsidian set near the player. */
class XRayTest {

    @TempDir
    Path dir;

    /**
     * Writes the obsidian config before any block is placed, so every run of this helper starts
     * from it.
     */
    private String run(String lines) throws Exception {
        HostSession.writeConfig(dir, HostSession.OBSIDIAN_CONFIG);
        return HostSession.run(dir, "set 3 60 3 minecraft:obsidian\nset 4 60 3 minecraft:obsidian\nset 5 60 3 minecraft:dirt\n"
                + "set 60 60 3 minecraft:obsidian\n" + lines);
    }

    @Test
    void toggleFindsCountsAndOutlinesWithinRenderDistance() throws Exception {
        // The status counts 3 ores, including the one at x 60, while the frame draws only the two
        // within render distance.
        String out = run("key X\n/seedray status\nframe boxes\nkey X\nframe");
        assertTrue(out.contains("[action bar] §a[Seedray] XRay ON (NORMAL)"), out);
        assertTrue(out.contains("Active=true Mode=NORMAL Seed=0 Ores=3") && out.contains("§7  Obsidian: §f3"), out);
        // Each found block gives a filled box at alpha 0.30 and an outline at alpha 1.00, both in
        // the entry's color.
        assertTrue(out.contains("hud 4,4 §a[SEEDRAY] §fNORMAL MODE\nhud 4,14 §73 ores found\n"
                + "layer seedray_ore_filled: 2 boxes\n  filled 3 60 3 rgba(10,20,30,0.30)\n  filled 4 60 3 rgba(10,20,30,0.30)\n"
                + "layer seedray_ore_lines: 2 boxes\n  outline 3 60 3 rgba(10,20,30,1.00)\n  outline 4 60 3 rgba(10,20,30,1.00)\nend of frame"), out);
        assertTrue(out.contains("[action bar] §c[Seedray] XRay OFF\nend of frame"), out);
    }

    @Test
    void scanFindsANewBlockAndClearEmpties() throws Exception {
        // The rescan counts the block set at y 61 after the toggle, giving 4. Clear then drops the
        // count to 0.
        String out = run("key X\nset 3 61 3 minecraft:obsidian\n/seedray scan\n/seedray status\n/seedray clear\n/seedray status");
        assertTrue(out.contains("Rescan triggered.\n[chat] §6[Seedray] Active=true Mode=NORMAL Seed=0 Ores=4"), out);
        assertTrue(out.contains("Results cleared.\n[chat] §6[Seedray] Active=true Mode=NORMAL Seed=0 Ores=0"), out);
    }

    @Test
    void chunkResultsComeWithLoadAndGoWithUnload() throws Exception {
        // No blocks are placed and no config is written here, so the counts come from seed 7's
        // generated chunks. Counts are taken near spawn, at 500,500 after the old chunks unload,
        // and back at 8,8. Equal first and last counts show that results follow chunk load and
        // unload.
        String out = HostSession.run(dir, "key X\n/seedray status\nmove 500 65 500\n/seedray status\nmove 8 65 8\n/seedray status", "--seed 7".split(" "));
        Matcher m = Pattern.compile("Ores=(\\d+)").matcher(out);
        int[] counts = new int[3];
        // A missing count becomes -1, so the assertion fails with the output instead of throwing.
        for (int i = 0; i < 3; i++) counts[i] = m.find() ? Integer.parseInt(m.group(1)) : -1;
        assertTrue(counts[0] > 0 && counts[1] > 0 && counts[1] != counts[0] && counts[2] == counts[0], out);
    }

    @Test
    void modeAndSeedAreSavedAndShown() throws Exception {
        // key M switches the mode to SEED, "abc" is rejected as a long, and suggest lists the
        // words after "mode ".
        String out = run("key X\nkey M\n/seedray seed 12345\nframe\n/seedray seed abc\nsuggest /seedray mode \n"
                + "/seedray mode normal\n/seedray mode seed");
        assertTrue(out.contains("[action bar] §6[Seedray] Mode: SEED"), out);
        assertTrue(out.contains("hud 4,4 §b[SEEDRAY] §eSEED MODE") && out.contains("hud 4,24 §8Seed: §f12345"), out);
        assertTrue(out.contains("[error] Invalid long 'abc'"), out);
        assertTrue(out.contains("suggestions: [normal, seed]"), out);
        assertTrue(out.contains("§a[Seedray] Mode: NORMAL") && out.contains("§a[Seedray] Mode: SEED"), out);
        assertTrue(HostSession.config(dir).contains("\"worldSeed\": 12345"));
        // A second run in the same folder reads mode and seed back from the saved config.
        assertTrue(HostSession.run(dir, "/seedray status").contains("Mode=SEED Seed=12345"));
        assertFalse(out.contains("Exception"), out);
    }
}
