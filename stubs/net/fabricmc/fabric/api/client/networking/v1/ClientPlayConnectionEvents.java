// Stand-in for Fabric API (not served by any reachable registry): connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface ClientPlayConnectionEvents {
    Event<Disconnect> DISCONNECT = EventFactory.createArrayBacked(Disconnect.class,
            ls -> (h, c) -> { for (Disconnect l : ls) l.onPlayDisconnect(h, c); });

    interface Disconnect { void onPlayDisconnect(class_634 handler, class_310 client); }
}
