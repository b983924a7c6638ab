/*
 * On the server the constructor fetches ShopData; m_38946_ copies the entry at slotIndex into
 * three data slots each time it runs, and m_6366_ applies a button to that live pool entry and
 * then calls markDirty. Both look the entry up again on every call, so a cleared pool slot makes
 * every button return false. The client instance has no ShopData and only reads the synced slots.
 */
package org.test.pointsnshop.menu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.item.ItemStack;

import org.test.pointsnshop.data.ShopData;
import org.test.pointsnshop.data.ShopEntry;

/**
 * Edits one pool entry through buttons that the client screen sends by id. The data slots carry
 * its price, stock and weight to the client.
 */
public class ShopEntryEditorMenu extends AbstractContainerMenu {
    /**
     * An id outside 0 to 8 falls to the default case and changes nothing.
     */
    public static final int BUTTON_PRICE_DOWN_ONE = 0;
    public static final int BUTTON_PRICE_DOWN_TENTH = 1;
    public static final int BUTTON_PRICE_UP_TENTH = 2;
    public static final int BUTTON_PRICE_UP_ONE = 3;
    public static final int BUTTON_STOCK_DOWN = 4;
    public static final int BUTTON_STOCK_UP = 5;
    public static final int BUTTON_STOCK_UNLIMITED = 6;
    public static final int BUTTON_WEIGHT_DOWN = 7;
    public static final int BUTTON_WEIGHT_UP = 8;

    private final int slotIndex;
    private final DataSlot priceTenths = DataSlot.m_39401_();
    private final DataSlot stock = DataSlot.m_39401_();
    private final DataSlot weight = DataSlot.m_39401_();

    private ShopData shopData;

    public ShopEntryEditorMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buffer) {
        // Reads a single int as the slot index, so the opener must have written exactly that.
        this(containerId, playerInventory, buffer.m_130242_());
    }

    public ShopEntryEditorMenu(int containerId, Inventory playerInventory, int slotIndex) {
        super(ModMenus.SHOP_ENTRY_EDITOR_MENU.get(), containerId);
        this.slotIndex = slotIndex;
        // Data slots are matched by position, so both sides must add price, stock and weight in
        // this order; both run this constructor.
        this.m_38895_(this.priceTenths);
        this.m_38895_(this.stock);
        this.m_38895_(this.weight);
        // Only the server loads shop data.
        if (!playerInventory.f_35978_.m_9236_().m_5776_() && playerInventory.f_35978_ instanceof ServerPlayer serverPlayer) {
            this.shopData = ShopData.get(serverPlayer.m_20194_());
            // Filling the slots here means the first sync already carries the entry's values.
            this.m_38946_();
        }
    }

    @Override
    public void m_38946_() {
        // Re-read on every call, so edits made in the shop menu show up here too.
        ShopEntry entry = this.getEntry();
        if (entry != null) {
            // A long price above Integer.MAX_VALUE, e.g. 3,000,000,000 tenths, shows as 2147483647
            // instead of wrapping negative.
            this.priceTenths.m_6422_((int) Math.min(Integer.MAX_VALUE, entry.getPriceTenths()));
            this.stock.m_6422_(entry.getStock());
            this.weight.m_6422_(entry.getWeight());
        }
        super.m_38946_();
    }

    /**
     * Nothing changes for an empty slot or a player who could not open edit mode.
     */
    @Override
    public boolean m_6366_(Player clicker, int buttonId) {
        ShopEntry entry = this.getEntry();
        // The level-2 check runs on every click, not only at opening.
        if (entry == null || !clicker.m_20310_(2)) {
            return false;
        }

        // Price never goes below 0. Stock follows ShopMenu's shift-click and Q rules.
        switch (buttonId) {
            // Ten tenths is one point; price 5 minus 10 clamps to 0.
            case BUTTON_PRICE_DOWN_ONE -> entry.setPriceTenths(Math.max(0L, entry.getPriceTenths() - 10L));
            case BUTTON_PRICE_DOWN_TENTH -> entry.setPriceTenths(Math.max(0L, entry.getPriceTenths() - 1L));
            case BUTTON_PRICE_UP_TENTH -> entry.setPriceTenths(entry.getPriceTenths() + 1L);
            case BUTTON_PRICE_UP_ONE -> entry.setPriceTenths(entry.getPriceTenths() + 10L);
            // Unlimited -1 steps down to 0, 0 stays 0, 3 becomes 2; stepping up from -1 gives 1
            // and stops at 1000000.
            case BUTTON_STOCK_DOWN -> entry.setStock(entry.getStock() < 0 ? 0 : Math.max(0, entry.getStock() - 1));
            case BUTTON_STOCK_UP -> entry.setStock(entry.getStock() < 0 ? 1 : Math.min(1000000, entry.getStock() + 1));
            case BUTTON_STOCK_UNLIMITED -> entry.setStock(-1);
            case BUTTON_WEIGHT_DOWN -> entry.setWeight(Math.max(0, entry.getWeight() - 1));
            case BUTTON_WEIGHT_UP -> entry.setWeight(entry.getWeight() + 1);
            default -> {
                return false;
            }
        }
        // Reached only after a known button ran.
        this.shopData.markDirty();
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        // The constructor adds no item slots, so there is no stack to hand back.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    /**
     * These return what the slots held at the last sync, with the price capped to int.
     */
    public long getPriceTenths() {
        return this.priceTenths.m_6501_();
    }

    public int getStock() {
        return this.stock.m_6501_();
    }

    public int getWeight() {
        return this.weight.m_6501_();
    }

    private ShopEntry getEntry() {
        return this.shopData == null ? null : this.shopData.getPoolEntry(this.slotIndex);
    }
}
