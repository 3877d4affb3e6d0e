// Stand-in for Brigadier's CommandDispatcher: registers, parses, runs and completes commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();
    /** Adds the command to the tree (merging with a same-named one) and returns its node in the tree. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> built = command.build();
        root.addChild(built);
        // Unlike Brigadier, which returns the freshly built node, this returns the node already in
        // the tree when a same-named command was merged into it.
        return root.getChild(built.getName()) instanceof LiteralCommandNode<S> node ? node : built;
    }

    public ParseResults<S> parse(String command, S source) {
        return parseNodes(root, new StringReader(command), new CommandContextBuilder<>(source));
    }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> context) {
        S source = context.getSource();
        int start = original.getCursor();
        String rest = original.getRemaining();
        int space = rest.indexOf(' ');
        CommandNode<S> literal = node.getChild(space < 0 ? rest : rest.substring(0, space));
        List<CommandNode<S>> candidates = new ArrayList<>();
        // Unlike Brigadier, which tries only the literal child when one matches the word, this
        // stub also tries every usable argument child and keeps the best-scoring parse.
        if (literal instanceof LiteralCommandNode && literal.canUse(source)) {
            candidates.add(literal); // literals first; arguments are the fallback
        }
        for (CommandNode<S> child : node.getChildren()) {
            if (child instanceof ArgumentCommandNode && child.canUse(source)) candidates.add(child);
        }
        ParseResults<S> best = null;
        CommandSyntaxException error = null;
        for (CommandNode<S> child : candidates) {
            StringReader reader = new StringReader(original.getString());
            reader.setCursor(start);
            CommandContextBuilder<S> childContext = context.copy();
            try {
                child.parse(reader, childContext);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                error = error == null ? e : error;
                continue;
            }
            // Unlike Brigadier, a node's redirect is never followed here: parsing goes on only
            // into the matched node's own children.
            childContext.withNode(child, start, reader.getCursor()).withCommand(child.getCommand());
            ParseResults<S> result;
            if (reader.canRead(2)) {
                reader.skip();
                result = parseNodes(child, reader, childContext);
            } else {
                result = new ParseResults<>(childContext, reader, null);
            }
            if (best == null || isBetter(result, best)) best = result;
        }
        return best != null ? best : new ParseResults<>(context, original, error);
    }

    private static int score(ParseResults<?> result) {
        return (result.getReader().canRead() ? 0 : 2) + (result.getContext().getCommand() != null ? 1 : 0);
    }

    private static boolean isBetter(ParseResults<?> a, ParseResults<?> b) {
        int diff = score(a) - score(b);
        return diff > 0 || diff == 0 && a.getReader().getCursor() > b.getReader().getCursor();
    }

    public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getReader().canRead() && parse.getError() != null) throw parse.getError();
        CommandContext<S> context = parse.getContext().build(parse.getReader().getString());
        if (parse.getReader().canRead() || context.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return context.getCommand().run(context);
    }

    /** Completes the last token: asks the usable children of the deepest node matched before it. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        CommandContextBuilder<S> builder = parse.getContext();
        String input = parse.getReader().getString();
        CommandNode<S> parent = root;
        int start = 0;
        for (CommandContextBuilder.ParsedNode<S> parsed : builder.getNodes()) {
            if (parsed.end() >= input.length() || input.charAt(parsed.end()) != ' ') break;
            parent = parsed.node();
            start = parsed.end() + 1;
        }
        CommandContext<S> context = builder.build(input);
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(builder.getSource())) continue;
            try {
                futures.add(child.listSuggestions(context, new SuggestionsBuilder(input, start))
                        .exceptionally(e -> new Suggestions(List.of())));
            } catch (CommandSyntaxException ignored) {
                // a provider that fails offers nothing
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture<?>[0]))
                .thenApply(v -> Suggestions.merge(futures.stream().map(CompletableFuture::join).toList()));
    }
}
