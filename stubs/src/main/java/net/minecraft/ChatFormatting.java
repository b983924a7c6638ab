// Minecraft stand-in.
package net.minecraft;
/**
 * Minecraft's enum has more codes, such as BLACK and RESET.
 */
public enum ChatFormatting { RED, GREEN, YELLOW, GOLD, AQUA, LIGHT_PURPLE, BLUE, BOLD }
