// Minecraft stand-in.
package net.minecraft.world.inventory;
import net.minecraft.world.item.ItemStack;
public class Slot {
final net.minecraft.world.Container container;
final int index;
/**
 * x and y are dropped here; Minecraft keeps them as slot fields.
 */
public Slot(net.minecraft.world.Container container, int index, int x, int y) { this.container = container; this.index = index; }
public ItemStack m_7993_() { return container.m_8020_(index); }
public boolean m_5857_(ItemStack stack) { return true; }
public boolean m_8010_(net.minecraft.world.entity.player.Player player) { return true; }
}
