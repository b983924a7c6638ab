// Brigadier stand-in.
package com.mojang.brigadier.arguments;
/**
 * Brigadier's StringArgumentType parses text by its kind; this one parses nothing.
 */
public interface StringArgumentType {
static StringArgumentType word() { return new StringArgumentType() {}; }
static String getString(com.mojang.brigadier.context.CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
}
