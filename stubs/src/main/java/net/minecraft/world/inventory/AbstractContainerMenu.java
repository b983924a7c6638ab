// Minecraft stand-in.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractContainerMenu {
public final int f_38840_;
public final List<Slot> slots = new ArrayList<>();
public final List<DataSlot> dataSlots = new ArrayList<>();
ItemStack carried = ItemStack.f_41583_;
protected AbstractContainerMenu(MenuType<?> type, int containerId) { f_38840_ = containerId; }
protected void m_38897_(Slot slot) { slots.add(slot); }
protected void m_38895_(DataSlot dataSlot) { dataSlots.add(dataSlot); }
public ItemStack m_142621_() { return carried; }
public void m_142503_(ItemStack stack) { carried = stack; }
/**
 * Unlike Minecraft, this and the click handler below do nothing: no client sync and no item moves.
 */
public void m_38946_() {}
public void m_150399_(int slotId, int button, ClickType clickType, Player player) {}
public boolean m_6366_(Player player, int id) { return false; }
public abstract ItemStack m_7648_(Player player, int index);
public abstract boolean m_6875_(Player player);
}
