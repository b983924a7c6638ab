// Minecraft stand-in.
package net.minecraft.world.item;
import net.minecraft.nbt.CompoundTag;
public class ItemStack {
public static final ItemStack f_41583_ = new ItemStack(null, 0);
final Item item;
int count;
CompoundTag tag;
public ItemStack(Item item, int count) { this.item = item; this.count = count; }
public boolean m_41619_() { return item == null || count <= 0; }
public void m_41764_(int count) { this.count = count; }
public int m_41613_() { return count; }
/**
 * Throws on an empty stack here, as its item is null; Minecraft gives air's limit.
 */
public int m_41741_() { return item.maxStackSize(); }
public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && java.util.Objects.equals(a.tag, b.tag); }
public String toString() { return count + " " + (m_41619_() ? "air" : item.id()) + (tag == null ? "" : " " + tag); }
// A copy shares no tag with this stack.
public ItemStack m_41777_() { return m_41712_(m_41739_(new CompoundTag())); }
public CompoundTag m_41739_(CompoundTag out) {
    out.put("id", m_41619_() ? "" : item.id());
    // Saved as an int here; Minecraft saves Count as a byte.
    out.m_128405_("Count", count);
    if (tag != null) out.put("tag", tag.clone());
    return out;
}
public static ItemStack m_41712_(CompoundTag in) {
    ItemStack stack = new ItemStack(Items.BY_ID.get(in.get("id")), in.m_128451_("Count"));
    if (in.m_128425_("tag", 10)) stack.tag = (CompoundTag) in.m_128469_("tag").clone();
    return stack;
}
}
