// Stand-in for the Fabric Loader (not served by any reachable registry): mod metadata.
package net.fabricmc.loader.api.metadata;

import java.util.Collection;

public interface ModMetadata {
    String getId();
    String getName();
    Collection<ModDependency> getDependencies();
}
