// Stand-in for Minecraft's class_3288 (a pack profile): reads pack.mcmeta and its overlays; no pack.mcmeta, no profile.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class class_3288 {
    private final class_9224 info;
    private final class_7680 factory;
    private final class_7679 metadata;

    private class_3288(class_9224 info, class_7680 factory, class_7679 metadata) {
        this.info = info;
        this.factory = factory;
        this.metadata = metadata;
    }

    public static class_3288 method_45275(class_9224 info, class_7680 factory, class_3264 type, class_9225 position) {
        Path root = factory.method_52424(info).root();
        Path mcmeta = root == null ? null : root.resolve("pack.mcmeta");
        if (mcmeta == null || !Files.exists(mcmeta)) {
            org.slf4j.LoggerFactory.getLogger("Minecraft").warn("Missing metadata in pack {}", info.id());
            return null;
        }
        // Only the overlay directories are read; Minecraft also reads the pack format and
        // description.
        List<String> overlays = new ArrayList<>();
        try (Reader r = Files.newBufferedReader(mcmeta)) {
            JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
            if (json.has("overlays"))
                json.getAsJsonObject("overlays").getAsJsonArray("entries")
                        .forEach(e -> overlays.add(e.getAsJsonObject().get("directory").getAsString()));
        } catch (Exception e) {
            // A malformed file throws here, where Minecraft logs the failure and gives no profile.
            throw new IllegalStateException("Bad pack.mcmeta in " + info.id(), e);
        }
        return new class_3288(info, factory, new class_7679(overlays));
    }

    public class_3262 method_14458() { return factory.method_52425(info, metadata); }

    public interface class_7680 {
        class_3262 method_52424(class_9224 info);

        class_3262 method_52425(class_9224 info, class_7679 metadata);
    }

    public record class_7679(List<String> comp_1584) {
    }

    public enum class_3289 { field_14280, field_14281 }
}
