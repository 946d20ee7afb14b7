// Stand-in for Brigadier (not served by any reachable registry): dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.concurrent.*;

public class CommandDispatcher<S> {
    static final String U = "Unknown or incomplete command";
    final RootCommandNode<S> root = new RootCommandNode<>();

    public void register(LiteralArgumentBuilder<S> b) { root.addChild(b.build()); }

    public int execute(String line, S src) throws CommandSyntaxException {
        var p = parse(line, src);
        if (p.error() != null) throw new CommandSyntaxException(p.error());
        return p.node().getCommand().run(p.context());
    }

    public ParseResults<S> parse(String line, S src) {
        var r = new StringReader(line);
        var ctx = new CommandContext<>(src);
        CommandNode<S> n = root;
        next: for (;;) {
            int s = r.getCursor();
            boolean tok = r.canRead() && r.peek() != ' ';
            var e = tok && n != root ? "Incorrect argument for command" : U;
            if (tok) for (var c : n.getChildren()) {
                r.setCursor(s);
                // Takes the first child that parses, unlike Brigadier, which tries every child and
                // keeps the best parse.
                try { if (!c.parse(r, ctx)) continue; } catch (CommandSyntaxException x) { e = x.getMessage(); continue; }
                if (!r.canRead()) return new ParseResults<>(ctx, c, n, line, s, c.getCommand() == null ? U : null);
                r.skip();
                n = c;
                continue next;
            }
            return new ParseResults<>(ctx, n, n, line, s, e);
        }
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> p) {
        var b = new SuggestionsBuilder(p.input(), p.start());
        for (var c : p.parent().getChildren()) {
            var sp = c.getCustomSuggestions();
            try { if (sp != null) sp.getSuggestions(p.context(), b).join().getList().forEach(x -> b.suggest(x.getText())); }
            catch (Exception ignored) { }
        }
        return b.buildFuture();
    }
}
