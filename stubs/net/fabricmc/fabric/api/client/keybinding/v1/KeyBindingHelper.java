// Stand-in for Fabric API (not served by any reachable registry): key bindings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.*;
import net.minecraft.class_304;

public interface KeyBindingHelper {
    List<class_304> KEYS = new ArrayList<>();

    static class_304 registerKeyBinding(class_304 key) {
        KEYS.add(key);
        return key;
    }
}
