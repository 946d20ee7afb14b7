// Stand-in for the Fabric Loader (not served by any reachable registry): dependency.
package net.fabricmc.loader.api.metadata;

public interface ModDependency {
    String getModId();
}
