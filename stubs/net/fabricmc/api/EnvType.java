// Stand-in for the Fabric Loader (not served by any reachable registry): side.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
