// Stand-in for Fabric API (not served by any reachable registry): lifecycle events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface ClientLifecycleEvents {
    Event<ClientStopping> CLIENT_STOPPING = EventFactory.createArrayBacked(ClientStopping.class,
            ls -> c -> { for (ClientStopping l : ls) l.onClientStopping(c); });

    interface ClientStopping { void onClientStopping(class_310 client); }
}
