// Stand-in for Brigadier (not served by any reachable registry): word argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;

public class StringArgumentType {
    public static ArgumentType<String> word() { return StringReader::readUnquotedString; }
    public static String getString(CommandContext<?> c, String n) { return c.getArgument(n, String.class); }
}
