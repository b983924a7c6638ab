// Minecraft stand-in.
package net.minecraft.commands;
import com.mojang.brigadier.builder.ArgumentBuilder;
public interface Commands {
static ArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new ArgumentBuilder<>(name, null); }
static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Object type) { return new ArgumentBuilder<>(name, type); }
}
