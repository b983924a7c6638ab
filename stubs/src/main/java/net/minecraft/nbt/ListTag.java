// Minecraft stand-in.
package net.minecraft.nbt;
public class ListTag extends java.util.ArrayList<CompoundTag> {
/**
 * Out of range throws here; Minecraft returns an empty tag.
 */
public CompoundTag m_128728_(int index) { return get(index); }
}
