// Stand-in for Brigadier (not served by any reachable registry): syntax error.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String m) { super(m); }
}
