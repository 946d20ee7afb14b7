// Stand-in for Fabric API (not served by any reachable registry): chunk events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface ClientChunkEvents {
    Event<Load> CHUNK_LOAD = EventFactory.createArrayBacked(Load.class,
            ls -> (w, c) -> { for (Load l : ls) l.onChunkLoad(w, c); });
    Event<Unload> CHUNK_UNLOAD = EventFactory.createArrayBacked(Unload.class,
            ls -> (w, c) -> { for (Unload l : ls) l.onChunkUnload(w, c); });

    interface Load { void onChunkLoad(class_638 world, class_2818 chunk); }
    interface Unload { void onChunkUnload(class_638 world, class_2818 chunk); }
}
