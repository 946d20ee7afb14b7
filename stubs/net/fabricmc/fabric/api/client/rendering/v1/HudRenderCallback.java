// Stand-in for Fabric API (not served by any reachable registry): HUD event.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = EventFactory.createArrayBacked(HudRenderCallback.class,
            ls -> (d, t) -> { for (HudRenderCallback l : ls) l.onHudRender(d, t); });

    void onHudRender(class_332 drawContext, class_9779 tickCounter);
}
