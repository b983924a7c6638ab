// Minecraft stand-in.
package net.minecraft.commands;
import net.minecraft.network.chat.Component;
public record CommandSourceStack(net.minecraft.server.level.ServerPlayer m_81375_) {
public boolean m_6761_(int level) { return m_81375_.m_20310_(level); }
public net.minecraft.server.MinecraftServer m_81377_() { return m_81375_.m_20194_(); }
/**
 * Ignores broadcast; Minecraft may also tell operators.
 */
public void m_288197_(java.util.function.Supplier<Component> message, boolean broadcast) { m_81375_.m_5661_(message.get(), false); }
public void m_81352_(Component message) { m_81375_.m_5661_(message, false); }
}
