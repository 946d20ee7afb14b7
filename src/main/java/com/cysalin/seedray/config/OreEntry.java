/*
 * Describes one ore to highlight: its block id, a display label, an RGBA colour held as 0–255
 * integers, and flags for whether it is shown and whether seed scanning covers it. The fields are
 * public and mutable so Gson and the settings code can set them directly, and the no-argument
 * constructor lets Gson build an empty instance before filling it.
 */
package com.cysalin.seedray.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class OreEntry {
    public String blockId;
    public String displayName;
    public int colorR, colorG, colorB, colorA;
    public boolean enabled;
    public boolean seedScannable;

    public OreEntry() {}

    public OreEntry(String blockId, String displayName,
                    int r, int g, int b, int a,
                    boolean enabled, boolean seedScannable) {
        this.blockId = blockId;
        this.displayName = displayName;
        this.colorR = r; this.colorG = g; this.colorB = b; this.colorA = a;
        this.enabled = enabled;
        this.seedScannable = seedScannable;
    }

    /**
     * Each channel is divided by 255 to give a float; for example, colorG 180 gives 180/255 ≈
     * 0.706. Values are not clamped, so anything outside 0–255 maps outside 0–1.
     */
    public float r() { return colorR / 255f; }
    public float g() { return colorG / 255f; }
    public float b() { return colorB / 255f; }
    public float a() { return colorA / 255f; }

    /**
     * Copies every field into a new entry, so changes to the copy leave the stored entry alone.
     */
    public OreEntry copy() {
        return new OreEntry(blockId, displayName, colorR, colorG, colorB, colorA, enabled, seedScannable);
    }
}
