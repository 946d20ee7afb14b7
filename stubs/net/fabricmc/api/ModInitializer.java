// Stand-in for the Fabric Loader (not served by any reachable registry): entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
