// Forge stand-in.
package net.minecraftforge.network;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
public interface NetworkHooks {
static void openScreen(ServerPlayer player, net.minecraft.world.SimpleMenuProvider provider, java.util.function.Consumer<FriendlyByteBuf> extraDataWriter) {
    // Unlike Forge, nothing is sent to the client here.
    extraDataWriter.accept(player.openData = new FriendlyByteBuf());
    player.containerMenu = provider.menuConstructor().m_7208_(player.containerMenu == null ? 1 : player.containerMenu.f_38840_ % 100 + 1, player.m_150109_(), player);
    player.openTitle = provider.m_5446_();
}
}
