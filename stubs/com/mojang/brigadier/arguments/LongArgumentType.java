// Stand-in for Brigadier (not served by any reachable registry): long argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;

public class LongArgumentType {
    public static ArgumentType<Long> longArg() { return StringReader::readLong; }
    public static long getLong(CommandContext<?> c, String n) { return c.getArgument(n, Long.class); }
}
