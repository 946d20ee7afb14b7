/*
 * Runs the console host in a separate JVM on a temporary game folder and checks its output and the
 * config file. The first test covers start-up log lines, the default config, a config edit
 * surviving a later save, and a start on unreadable JSON. The second checks that data generation
 * reports its pack.
 */
package com.cysalin.seedray;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 1, 20 and 21: loading through fabric.mod.json, the config's first and second start, data generation. */
class LoadingTest {

    @TempDir
    Path dir;

    @Test
    void firstStartWritesDefaultsAndSecondReadsThemBack() throws Exception {
        String out = HostSession.run(dir, "");
        assertTrue(out.contains("[Seedray] Server-side initialised."), out);
        assertTrue(out.contains("[Seedray] Client initialised. Press X to toggle, G for GUI."), out);
        String config = HostSession.config(dir);
        // Counting "blockId" keys (pieces minus one) shows the default config holds 19 entries.
        assertEquals(19, config.split("\"blockId\"").length - 1);

        // The replace depends on the saved file's exact spacing, "renderDistance": 64; otherwise
        // the later check fails.
        HostSession.writeConfig(dir, config.replace("\"renderDistance\": 64", "\"renderDistance\": 99"));
        HostSession.run(dir, "/seedray seed 5");
        // A command-triggered save must keep the hand-edited value while it writes the new seed.
        assertTrue(HostSession.config(dir).contains("\"renderDistance\": 99"));
        assertTrue(HostSession.config(dir).contains("\"worldSeed\": 5"));

        // Given malformed JSON, the host must still start and the X key must still turn the x-ray
        // on in NORMAL mode.
        HostSession.writeConfig(dir, "{broken");
        out = HostSession.run(dir, "key X");
        assertTrue(out.contains("Client initialised") && out.contains("XRay ON (NORMAL)"), out);
    }

    @Test
    void dataGenerationCreatesItsPack() throws Exception {
        assertTrue(HostSession.run(dir, "", "--datagen").contains("Data generation: 1 pack(s) created"));
    }
}
