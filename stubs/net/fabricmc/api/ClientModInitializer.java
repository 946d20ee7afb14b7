// Stand-in for the Fabric Loader (not served by any reachable registry): client entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
