// Minecraft stand-in.
package net.minecraft.util;
/**
 * A java.util.Random subclass here; Minecraft's RandomSource is an interface.
 */
public class RandomSource extends java.util.Random {
RandomSource(long seed) { super(seed); }
public static RandomSource m_216327_() { return new RandomSource(System.nanoTime()); }
public static RandomSource m_216335_(long seed) { return new RandomSource(seed); }
public int m_188503_(int bound) { return nextInt(bound); }
}
