// Minecraft stand-in.
package net.minecraft.server;
import net.minecraft.world.level.Level;
public class MinecraftServer {
/**
 * Keyed by player name; Minecraft keeps players in a PlayerList instead.
 */
public final java.util.Map<String, net.minecraft.server.level.ServerPlayer> players = new java.util.HashMap<>();
public final com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> dispatcher = new com.mojang.brigadier.CommandDispatcher<>();
final Level overworld;
public MinecraftServer(java.nio.file.Path worldFolder) { overworld = new Level(worldFolder); }
public Level m_129783_() { return overworld; }
}
