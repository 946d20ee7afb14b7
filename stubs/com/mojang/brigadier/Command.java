// Stand-in for Brigadier (not served by any reachable registry): command callback.
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public interface Command<S> {
    int run(CommandContext<S> c) throws CommandSyntaxException;
}
