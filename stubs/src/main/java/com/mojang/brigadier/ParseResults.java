// Stand-in for Brigadier's ParseResults: what parsing a command line matched, and where it stopped.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {
    private final CommandContextBuilder<S> context;
    private final StringReader reader;
    private final CommandSyntaxException error;

    public ParseResults(CommandContextBuilder<S> context, StringReader reader, CommandSyntaxException error) {
        this.context = context;
        this.reader = reader;
        this.error = error;
    }

    public CommandContextBuilder<S> getContext() { return context; }

    /** The reader over the whole input, its cursor where parsing stopped. */
    public ImmutableStringReader getReader() { return reader; }

    /** The argument error that stopped parsing, or null. */
    public CommandSyntaxException getError() { return error; }
}
