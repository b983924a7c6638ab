// Minecraft stand-in.
package net.minecraft.world.entity.player;
import net.minecraft.world.item.ItemStack;
public class Inventory extends net.minecraft.world.SimpleContainer {
public final Player f_35978_;
/**
 * Only 36 slots here, unlike Minecraft's player inventory, which also has armour and offhand
 * slots.
 */
public Inventory(Player player) { super(36); f_35978_ = player; }
// Tops up stacks of the same item (i < 36), then fills empty slots.
public boolean m_36054_(ItemStack stack) {
    for (int i = 0; i < 72 && !stack.m_41619_(); i++) {
        ItemStack held = m_8020_(i % 36);
        int moved = i < 36 && ItemStack.m_150942_(held, stack) ? Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_()) : 0;
        held.m_41764_(held.m_41613_() + moved);
        stack.m_41764_(stack.m_41613_() - moved);
        if (i >= 36 && held.m_41619_()) { m_6836_(i % 36, stack.m_41777_()); stack.m_41764_(0); }
    }
    return stack.m_41619_();
}
}
