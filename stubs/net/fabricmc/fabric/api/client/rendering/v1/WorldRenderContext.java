// Stand-in for Fabric API (not served by any reachable registry): world render context.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.*;

public interface WorldRenderContext {
    class_4587 matrixStack();
    class_4184 camera();
    class_4597 consumers();
}
