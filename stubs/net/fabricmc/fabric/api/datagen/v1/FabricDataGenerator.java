// Stand-in for Fabric API (not served by any reachable registry): data generator.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.*;

public class FabricDataGenerator {
    private final Path out;
    private final List<Pack> packs = new ArrayList<>();

    public FabricDataGenerator(Path outputDir, String modId) { out = outputDir; }

    public Pack createPack() {
        Pack p = new Pack(out);
        packs.add(p);
        return p;
    }

    public List<Pack> getPacks() { return packs; }

    public record Pack(Path outputDir) {}
}
