// Stand-in for Fabric API (not served by any reachable registry): tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface ClientTickEvents {
    Event<EndTick> END_CLIENT_TICK = EventFactory.createArrayBacked(EndTick.class,
            ls -> c -> { for (EndTick l : ls) l.onEndTick(c); });

    interface EndTick { void onEndTick(class_310 client); }
}
