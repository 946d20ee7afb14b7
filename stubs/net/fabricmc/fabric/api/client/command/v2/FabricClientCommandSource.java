// Stand-in for Fabric API (not served by any reachable registry): command source.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.*;

public interface FabricClientCommandSource {
    void sendFeedback(class_2561 message);
    void sendError(class_2561 message);
    class_310 getClient();
}
