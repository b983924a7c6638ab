// Minecraft stand-in.
package net.minecraft.world.entity.player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class Player {
final Level level;
final String name;
final int permissionLevel;
final Inventory inventory = new Inventory(this);
public final java.util.List<ItemStack> dropped = new java.util.ArrayList<>();
public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;
public Player(Level level, String name, int permissionLevel) { this.level = level; this.name = name; this.permissionLevel = permissionLevel; }
public Level m_9236_() { return level; }
public boolean m_20310_(int level) { return permissionLevel >= level; }
public java.util.UUID m_20148_() { return java.util.UUID.nameUUIDFromBytes(name.getBytes()); }
public String m_6302_() { return name; }
public Inventory m_150109_() { return inventory; }
/**
 * Unlike Minecraft, no item entity is spawned; the stack is only added to the dropped list.
 */
public void m_36176_(ItemStack stack, boolean traceItem) { dropped.add(stack); }
public void m_5661_(net.minecraft.network.chat.Component message, boolean actionBar) { System.out.println("[" + name + "] " + message.getString()); }
}
