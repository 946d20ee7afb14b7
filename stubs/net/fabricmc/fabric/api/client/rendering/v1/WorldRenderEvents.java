// Stand-in for Fabric API (not served by any reachable registry): world render events.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.*;

public interface WorldRenderEvents {
    Event<Last> LAST = EventFactory.createArrayBacked(Last.class, ls -> c -> { for (Last l : ls) l.onLast(c); });

    interface Last { void onLast(WorldRenderContext context); }
}
