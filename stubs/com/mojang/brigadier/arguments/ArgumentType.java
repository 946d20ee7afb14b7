// Stand-in for Brigadier (not served by any reachable registry): argument parser.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.exceptions.*;

public interface ArgumentType<T> {
    T parse(StringReader r) throws CommandSyntaxException;
}
