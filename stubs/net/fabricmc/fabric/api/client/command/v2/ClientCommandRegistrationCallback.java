// Stand-in for Fabric API (not served by any reachable registry): command event.
package net.fabricmc.fabric.api.client.command.v2;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = EventFactory.createArrayBacked(ClientCommandRegistrationCallback.class,
            ls -> (d, r) -> { for (ClientCommandRegistrationCallback l : ls) l.register(d, r); });

    void register(com.mojang.brigadier.CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess);
}
