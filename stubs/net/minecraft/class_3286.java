// Stand-in for Minecraft's class_3286 (the vanilla data pack provider).
package net.minecraft;

import java.util.Optional;

public class class_3286 {
    public static class_3262 method_45287() {
        return new class_3259(new class_9224("vanilla", class_2561.method_43470("Vanilla"), class_5352.field_25348, Optional.empty()), null);
    }
}
