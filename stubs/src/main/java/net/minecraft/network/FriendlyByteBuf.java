// Minecraft stand-in.
package net.minecraft.network;
/**
 * Holds objects, not bytes as Minecraft's does, so mistyped reads throw.
 */
public class FriendlyByteBuf extends java.util.ArrayDeque<Object> {
public void writeBoolean(boolean value) { add(value); }
public boolean readBoolean() { return (Boolean) remove(); }
public void m_130130_(int value) { add(value); }
public int m_130242_() { return (Integer) remove(); }
}
