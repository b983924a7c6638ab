// Minecraft stand-in.
package net.minecraft.server.level;
import net.minecraft.server.MinecraftServer;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
final MinecraftServer server;
// What opening a menu last sent to the client.
public net.minecraft.network.chat.Component openTitle;
public net.minecraft.network.FriendlyByteBuf openData;
public ServerPlayer(MinecraftServer server, String name, int permissionLevel) { super(server.m_129783_(), name, permissionLevel); this.server = server; }
public MinecraftServer m_20194_() { return server; }
}
