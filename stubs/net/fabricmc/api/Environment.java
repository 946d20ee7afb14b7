// Stand-in for the Fabric Loader (not served by any reachable registry): side marker.
package net.fabricmc.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Environment {
    EnvType value();
}
