/*
 * Checks SEED mode against the real blocks. Outlines predicted from the right seed must equal what
 * NORMAL mode found, a wrong seed must give different ones, and scans begun for an old seed must
 * leave nothing once the seed changes. Frames are compared as sorted sets of "filled" lines, so
 * drawing order does not matter. The other tests check nether ores and which worldgen is used,
 * through the printed messages.
 */
package com.cysalin.seedray;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 11 and 12: SEED mode predicts, from the seed, what NORMAL mode finds; where its worldgen comes from. */
class SeedTest {

    @TempDir
    Path dir;

    /** The outlined positions of each printed frame. */
    private static Set<String>[] frames(String out) {
        // Splits the output at each "end of frame" and keeps only the "filled" box lines of each
        // piece in a TreeSet. Text after the last frame forms one more set, which is not used
        // here.
        return Arrays.stream(out.split("end of frame")).map(f -> new TreeSet<>(f.lines().filter(l -> l.startsWith("  filled")).toList()))
                .toArray(Set[]::new);
    }

    @Test
    void rightSeedPredictsWhatNormalModeFindsAndOthersDoNot() throws Exception {
        // Lowers the scan radii and render distance in the saved config (3 to 2, 6 to 2, 64 to
        // 32), so each scan covers fewer chunks.
        HostSession.editConfig(dir, "\"scanRadius\": 3", "\"scanRadius\": 2", "\"normalScanRadius\": 6", "\"normalScanRadius\": 2",
                "\"renderDistance\": 64", "\"renderDistance\": 32");
        // Frame 0 is NORMAL mode in a world of seed 42, frame 1 is SEED mode predicting with seed
        // 42, and frame 2 predicts with seed 43. The status lines before and after the move, then
        // after disconnect, feed the counts below.
        String out = HostSession.run(dir, "key X\nframe boxes\n/seedray seed 42\n/seedray mode seed\nwait\nframe boxes\n"
                + "/seedray seed 43\nwait\nframe boxes\n/seedray status\nmove 60 65 8\nwait\n/seedray status\ndisconnect\n/seedray status", "--seed", "42");
        Set<String>[] f = frames(out);
        assertFalse(f[0].isEmpty(), out);
        // The right seed reproduces NORMAL mode's outlines exactly.
        assertEquals(f[0], f[1]);
        assertNotEquals(f[0], f[2]);
        // The lazy (?s).*? stops at the first "Seed=43 Ores=" count, which is the status before
        // the move.
        int before = Integer.parseInt(out.replaceAll("(?s).*?Seed=43 Ores=(\\d+).*", "$1"));
        // The greedy .* must still leave a later "Seed=43" after the group. Of the three counts it
        // therefore picks the second, which is the status after the move.
        int after = Integer.parseInt(out.replaceAll("(?s).*Seed=43 Ores=(\\d+).*?Seed=43.*", "$1"));
        assertTrue(after > before, "moving sweeps new chunks: " + before + " then " + after);
        // After disconnect, the status reports no ores.
        assertTrue(out.trim().endsWith("Seed=43 Ores=0"), out);

        // Scans start for seed 42, and the seed changes to 43 before they finish. The result must
        // equal frame 2, the plain seed-43 prediction.
        String raced = HostSession.run(dir, "/seedray seed 42\nkey X\n/seedray seed 43\nwait\nframe boxes", "--seed", "42");
        assertEquals(f[2], frames(raced)[0], "scans for the old seed leave nothing behind");

        // A trimmed line reads "filled x y z rgba(...)", so fields 1 to 3 are the block position.
        String[] first = f[1].iterator().next().trim().split(" ");
        // Turns that block into air before scanning, so the prediction must lose exactly that one
        // box.
        String cleared = HostSession.run(dir, "set " + first[1] + " " + first[2] + " " + first[3] + " minecraft:air\n/seedray seed 42\nkey X\nwait\nframe boxes", "--seed", "42");
        Set<String> expected = new TreeSet<>(f[1]);
        expected.remove(f[1].iterator().next());
        assertEquals(expected, frames(cleared)[0]);
    }

    @Test
    void netherOresArePredictedInNetherrack() throws Exception {
        // In the nether with seed 9, quartz and gold are reported and coal is not.
        String out = HostSession.run(dir, "/seedray seed 9\n/seedray mode seed\nkey X\nwait\n/seedray status", "--seed", "9", "--dim", "the_nether");
        assertTrue(out.contains("Nether Quartz: ") && out.contains("Nether Gold: ") && !out.contains("Coal"), out);
    }

    @Test
    void worldgenComesFromTheServerOrFromVanillaWithTheConfiguredMods() throws Exception {
        // --server supplies an integrated server, and the printed source must be that server's
        // worldgen.
        String server = HostSession.run(dir, "/seedray mode seed\nkey X\nwait", "--server");
        assertTrue(server.contains("Worldgen for minecraft:overworld: the integrated server's"), server);

        HostSession.mod(dir, "good", "", true, ".");
        HostSession.mod(dir, "nometa", "", false, ".");
        HostSession.mod(dir, "tb", ",\"depends\":{\"terrablender\":\"*\"}", true, ".");
        // Names three mods as worldgen mods and switches the saved mode from NORMAL to SEED.
        HostSession.editConfig(dir, "\"worldgenMods\": []", "\"worldgenMods\": [\"good\", \"nometa\", \"tb\"]", "NORMAL", "SEED");
        String out = HostSession.run(dir, "key X\nwait\nbiome example:crystal_caves\n/seedray scan\nwait\ntick 20\nwait\n/seedray status");
        // The line must end after "good", so neither nometa nor tb is listed.
        assertTrue(out.contains("Loaded worldgen datapacks: good\n"), out);
        assertTrue(out.contains("'tb' injects its biomes through TerraBlender"), out);
        assertTrue(out.contains("Worldgen for minecraft:overworld: reconstructed vanilla"), out);
        // Splitting counts occurrences: the unknown-biome warning appears exactly once, even
        // though the scan and the ticks repeat.
        assertEquals(1, out.split("uses biomes that are not in the reconstructed vanilla worldgen").length - 1, out);
        // The last status, taken after the biome is set to example:crystal_caves, reports no ores.
        assertTrue(out.trim().endsWith("Ores=0"), out);
    }
}
