// Brigadier stand-in.
package com.mojang.brigadier;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
public class CommandDispatcher<S> {
final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);
public void register(ArgumentBuilder<S> command) { root.then(command); }
// Each word goes to the first child that the source may use and that takes it.
public int execute(String input, S source) throws CommandSyntaxException {
    ArgumentBuilder<S> node = root;
    var arguments = new java.util.HashMap<String, Object>();
    for (String word : input.split(" +")) {
        // First fitting child in order wins, even an argument over a matching literal, which
        // Brigadier prefers.
        node = node == null ? null : node.children.stream().filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word))).findFirst().orElse(null);
        if (node != null) arguments.put(node.name, word);
    }
    if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    return node.command.run(new com.mojang.brigadier.context.CommandContext<>(source, arguments));
}
}
