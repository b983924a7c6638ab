// Brigadier stand-in, also for its literal and required argument builders, the nodes they build and Command.
package com.mojang.brigadier.builder;
import java.util.function.Predicate;
public class ArgumentBuilder<S> {
public final String name;
// null for a literal. Each argument type here takes one word as it stands.
public final Object type;
public final java.util.List<ArgumentBuilder<S>> children = new java.util.ArrayList<>();
public Predicate<S> requirement = source -> true;
public Command<S> command;
public interface Command<S> { int run(com.mojang.brigadier.context.CommandContext<S> context) throws com.mojang.brigadier.exceptions.CommandSyntaxException; }
public ArgumentBuilder(String name, Object type) { this.name = name; this.type = type; }
public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
}
