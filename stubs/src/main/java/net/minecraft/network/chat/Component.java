// Minecraft stand-in, also for MutableComponent. Styles matter only to a renderer.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;
public record Component(String getString) {
public static Component m_237113_(String text) { return new Component(text); }
public Component m_130940_(ChatFormatting style) { return this; }
public Component m_130944_(ChatFormatting... styles) { return this; }
}
