// Minecraft stand-in. It takes a player's name, not a selector.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.level.ServerPlayer;
public interface EntityArgument {
static EntityArgument m_91466_() { return new EntityArgument() {}; }
static ServerPlayer m_91474_(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> context, String name) throws CommandSyntaxException {
    ServerPlayer player = context.getSource().m_81377_().players.get(context.getArgument(name, String.class));
    if (player == null) throw new CommandSyntaxException("No player was found");
    return player;
}
}
