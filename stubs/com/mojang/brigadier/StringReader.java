// Stand-in for Brigadier (not served by any reachable registry): input reader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

public class StringReader {
    final String s;
    int c;

    public StringReader(String s) { this.s = s; }
    public int getCursor() { return c; }
    public void setCursor(int c) { this.c = c; }
    public boolean canRead() { return c < s.length(); }
    public char peek() { return s.charAt(c); }
    public void skip() { c++; }

    public String readUnquotedString() {
        // Stops only at a space, unlike Brigadier, which stops at any character other than
        // letters, digits and _-.+.
        int b = c;
        while (canRead() && peek() != ' ') c++;
        return s.substring(b, c);
    }

    public long readLong() throws CommandSyntaxException {
        var t = readUnquotedString();
        try { return Long.parseLong(t); }
        catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid long '" + t + "'"); }
    }
}
