/*
 * Builds a chest-like menu whose top grid mirrors either ShopData's active offers for buying or
 * its 54-slot pool for editing, followed by the player's inventory and hotbar. On the server, shop
 * data and the player's balance are read at construction and again on every m_38946_ call: entries
 * are copied into visibleEntries, drawn into shopDisplay with price, stock and weight written onto
 * each stack, and the balance is pushed through a DataSlot. Clicks on the top grid never move
 * items; they go to handleBuyClick or handleEditClick, which change ShopData and then call
 * m_38946_ to redraw.
 */
package org.test.pointsnshop.menu;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

import org.test.pointsnshop.data.PlayerPointsData;
import org.test.pointsnshop.data.ShopData;
import org.test.pointsnshop.data.ShopEntry;
import org.test.pointsnshop.util.DecimalAmount;

public class ShopMenu extends AbstractContainerMenu {
    /**
     * Keys under which refreshDisplay stores each offer's price in tenths, stock and weight on the
     * shown stack.
     */
    public static final String TAG_PRICE_TENTHS = "PNSPriceTenths";
    public static final String TAG_STOCK = "PNSStock";
    public static final String TAG_WEIGHT = "PNSWeight";

    private final Player player;
    /**
     * True only when edit mode was requested and the player passes m_20310_(2); it decides the row
     * count and how grid clicks are handled.
     */
    private final boolean editable;
    private final int displayRows;
    private final int displaySize;
    private final int inventoryStartY;
    private final int hotbarY;
    private final int containerHeight;
    private final Container shopDisplay;
    /**
     * Balance in tenths of a point, capped to int range by syncPoints and read by
     * getPointsDisplay.
     */
    private final DataSlot pointsTenths = DataSlot.m_39401_();
    /**
     * Snapshot copies of the shown entries, reloaded from ShopData before each redraw.
     */
    private final ShopEntry[] visibleEntries;

    /**
     * Stays null on the client, where grid clicks are ignored.
     */
    private ShopData shopData;

    public ShopMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buffer) {
        // Reads back the edit-mode flag that ShopMenuOpener writes into the buffer.
        this(containerId, playerInventory, buffer.readBoolean());
    }

    public ShopMenu(int containerId, Inventory playerInventory, boolean requestedEditMode) {
        super(ModMenus.SHOP_MENU.get(), containerId);
        this.player = playerInventory.f_35978_;
        this.editable = requestedEditMode && playerInventory.f_35978_.m_20310_(2);
        this.displayRows = editable ? ShopData.POOL_ROWS : ShopData.ACTIVE_ROWS;
        this.displaySize = this.displayRows * 9;
        // Grid starts at y 18 with 18-pixel rows plus a 12-pixel gap: 3 rows give 84, hotbar 142
        // and height 168; 6 rows give 138, 196 and 222.
        this.inventoryStartY = 18 + this.displayRows * 18 + 12;
        this.hotbarY = this.inventoryStartY + 58;
        this.containerHeight = this.hotbarY + 26;
        this.shopDisplay = new SimpleContainer(this.displaySize);
        this.visibleEntries = new ShopEntry[this.displaySize];

        this.m_38895_(this.pointsTenths);

        for (int row = 0; row < this.displayRows; row++) {
            for (int col = 0; col < 9; col++) {
                int slotIndex = col + row * 9;
                // The grid slots accept nothing and give nothing up, so all interaction goes
                // through m_150399_.
                this.m_38897_(new Slot(this.shopDisplay, slotIndex, 8 + col * 18, 18 + row * 18) {
                    @Override
                    public boolean m_5857_(ItemStack stack) {
                        return false;
                    }

                    @Override
                    public boolean m_8010_(Player player) {
                        return false;
                    }
                });
            }
        }

        // Inventory indexes 9 to 35 form the main grid; the hotbar uses 0 to 8 and is added last.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, this.inventoryStartY + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, this.hotbarY));
        }

        // Only the server loads shop data here; on the client shopData stays null.
        if (!playerInventory.f_35978_.m_9236_().m_5776_() && playerInventory.f_35978_ instanceof ServerPlayer serverPlayer) {
            this.shopData = ShopData.get(serverPlayer.m_20194_());
            this.loadVisibleEntries();
            this.refreshDisplay();
            this.syncPoints(serverPlayer);
        }
    }

    @Override
    public void m_38946_() {
        // The balance and the offers are re-read on every call, so changes made elsewhere show up
        // while the menu is open.
        if (!this.player.m_9236_().m_5776_() && this.player instanceof ServerPlayer serverPlayer) {
            this.loadVisibleEntries();
            this.refreshDisplay();
            this.syncPoints(serverPlayer);
        }
        super.m_38946_();
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player clicker) {
        // The grid slots were added first, so menu ids below displaySize are exactly the shop
        // grid; other ids get the default handling.
        if (slotId >= 0 && slotId < this.displaySize) {
            if (!(clicker instanceof ServerPlayer serverPlayer) || this.shopData == null) {
                return;
            }

            if (this.editable) {
                this.handleEditClick(slotId, button, clickType, serverPlayer);
            } else {
                this.handleBuyClick(slotId, clickType, serverPlayer);
            }
            return;
        }

        super.m_150399_(slotId, button, clickType, clicker);
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        // Shift-click transfer always yields an empty stack, so nothing moves between sections
        // that way.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    public String getPointsDisplay() {
        return DecimalAmount.formatTenths(this.pointsTenths.m_6501_());
    }

    public boolean isEditMode() {
        return this.editable;
    }

    public int getDisplayRows() {
        return this.displayRows;
    }

    public int getDisplaySize() {
        return this.displaySize;
    }

    public int getInventoryStartY() {
        return this.inventoryStartY;
    }

    public int getHotbarY() {
        return this.hotbarY;
    }

    public int getContainerHeight() {
        return this.containerHeight;
    }

    private void handleBuyClick(int slotIndex, ClickType clickType, ServerPlayer serverPlayer) {
        // Only a plain pickup click buys; other click types on the grid do nothing.
        if (clickType != ClickType.PICKUP) {
            return;
        }

        // Reads ShopData rather than visibleEntries, so the checks use current stock.
        ShopEntry entry = this.shopData.getActiveEntry(slotIndex);
        if (entry == null) {
            return;
        }

        // Zero stock means sold out; negative stock is unlimited and passes.
        if (entry.getStock() == 0) {
            serverPlayer.m_5661_(Component.m_237113_("That item is out of stock.")
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }

        PlayerPointsData pointsData = PlayerPointsData.get(serverPlayer.m_20194_());
        long balanceTenths = pointsData.getPointsTenths(serverPlayer.m_20148_());
        // Both sides are in tenths: a balance of 25 covers a price of 25 but not 26.
        if (balanceTenths < entry.getPriceTenths()) {
            serverPlayer.m_5661_(Component.m_237113_("Not enough points.")
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }

        ItemStack bought = entry.getItemTemplate();

        // Take stock before charging so an offer that has run out is never paid for.
        if (!this.shopData.decrementActiveStock(slotIndex)) {
            serverPlayer.m_5661_(Component.m_237113_("That item is out of stock.")
                    .m_130940_(ChatFormatting.RED), true);
            return;
        }

        // The charge is a negative addition of the price in tenths.
        pointsData.addPointsTenths(serverPlayer.m_20148_(), -entry.getPriceTenths());

        // Each call gets its own copy of the bought stack, so the second call does not depend on
        // what the first did to its stack.
        if (!serverPlayer.m_150109_().m_36054_(bought.m_41777_())) {
            serverPlayer.m_36176_(bought.m_41777_(), false);
        }

        // m_38946_ reloads from ShopData, so the lowered stock appears in the display.
        this.m_38946_();
        serverPlayer.m_5661_(Component.m_237113_("Purchased for " + DecimalAmount.formatTenths(entry.getPriceTenths()) + " points.")
                .m_130940_(ChatFormatting.GREEN), true);
    }

    private void handleEditClick(int slotIndex, int button, ClickType clickType, ServerPlayer serverPlayer) {
        if (this.shopData == null) {
            return;
        }

        ItemStack carried = this.m_142621_();
        ShopEntry entry = this.shopData.getPoolEntry(slotIndex);

        // With an item on the cursor, the slot gets a one-item template of it; an existing entry
        // keeps its price, stock and weight, and a new one starts at 10 tenths, unlimited stock
        // (-1) and weight 10.
        if (!carried.m_41619_() && clickType == ClickType.PICKUP) {
            long priceTenths = entry == null ? 10L : entry.getPriceTenths();
            int stock = entry == null ? -1 : entry.getStock();
            int weight = entry == null ? 10 : entry.getWeight();
            ItemStack template = carried.m_41777_();
            template.m_41764_(1);
            this.shopData.setPoolEntry(slotIndex, new ShopEntry(template, priceTenths, stock, weight));
            this.m_38946_();
            serverPlayer.m_5661_(Component.m_237113_("Set slot " + (slotIndex + 1) + " item.")
                    .m_130940_(ChatFormatting.GREEN), true);
            return;
        }

        // With an empty cursor, every remaining action needs an existing entry.
        if (entry == null) {
            return;
        }

        if (clickType == ClickType.PICKUP) {
            // 0 is the left mouse button, 1 the right one
            if (button == 0) {
                this.shopData.clearPoolEntry(slotIndex);
                this.m_38946_();
                serverPlayer.m_5661_(Component.m_237113_("Cleared slot " + (slotIndex + 1) + ".")
                        .m_130940_(ChatFormatting.YELLOW), true);
            } else if (button == 1) {
                // entry is the live pool object from getPoolEntry, so this edits the pool
                // directly, and markDirty flags it for saving; for example, 10 tenths become 11.
                entry.setPriceTenths(entry.getPriceTenths() + 1L);
                this.shopData.markDirty();
                this.m_38946_();
                serverPlayer.m_5661_(Component.m_237113_("Slot " + (slotIndex + 1) + " price: " + DecimalAmount.formatTenths(entry.getPriceTenths()) + " pts")
                        .m_130940_(ChatFormatting.GOLD), true);
            }
            return;
        }

        // Shift-click with button 1 opens the editor; any other button raises stock: unlimited
        // becomes 1, otherwise it adds 1 up to 1,000,000, so 5 becomes 6.
        if (clickType == ClickType.QUICK_MOVE) {
            if (button == 1) {
                this.openEntryEditor(serverPlayer, slotIndex);
                return;
            }

            int stock = entry.getStock() < 0 ? 1 : Math.min(1000000, entry.getStock() + 1);
            entry.setStock(stock);
            this.shopData.markDirty();
            this.m_38946_();
            serverPlayer.m_5661_(Component.m_237113_("Slot " + (slotIndex + 1) + " stock: " + stock)
                    .m_130940_(ChatFormatting.AQUA), true);
        } else if (clickType == ClickType.THROW) {
            // Unlimited stock becomes 0; otherwise stock drops by 1 but never below 0, so 0 stays
            // 0.
            int stock = entry.getStock() < 0 ? 0 : Math.max(0, entry.getStock() - 1);
            entry.setStock(stock);
            this.shopData.markDirty();
            this.m_38946_();
            serverPlayer.m_5661_(Component.m_237113_("Slot " + (slotIndex + 1) + " stock: " + stock)
                    .m_130940_(ChatFormatting.AQUA), true);
        } else if (clickType == ClickType.SWAP) {
            // Buttons below 4 add 1 to the weight and the rest subtract 1, floored at 0; a weight
            // of 0 keeps the entry out of rolls.
            int delta = button < 4 ? 1 : -1;
            int weight = Math.max(0, entry.getWeight() + delta);
            entry.setWeight(weight);
            this.shopData.markDirty();
            this.m_38946_();
            serverPlayer.m_5661_(Component.m_237113_("Slot " + (slotIndex + 1) + " weight: " + weight)
                    .m_130940_(ChatFormatting.LIGHT_PURPLE), true);
        }
    }

    /**
     * Positive stock sets the stack count, capped by m_41741_: stock 100 with a cap of 64 shows
     * 64, while zero or unlimited stock shows one item.
     */
    private void refreshDisplay() {
        for (int slot = 0; slot < this.displaySize; slot++) {
            ShopEntry entry = this.visibleEntries[slot];
            if (entry == null) {
                this.shopDisplay.m_6836_(slot, ItemStack.f_41583_);
                continue;
            }

            ItemStack display = entry.getItemTemplate();
            if (entry.getStock() > 0) {
                display.m_41764_(Math.min(entry.getStock(), display.m_41741_()));
            } else {
                display.m_41764_(1);
            }

            // The tags are written again on each redraw, so they always match the latest entry
            // values.
            display.m_41784_().m_128356_(TAG_PRICE_TENTHS, entry.getPriceTenths());
            display.m_41784_().m_128405_(TAG_STOCK, entry.getStock());
            display.m_41784_().m_128405_(TAG_WEIGHT, entry.getWeight());
            this.shopDisplay.m_6836_(slot, display);
        }
    }

    private void syncPoints(ServerPlayer serverPlayer) {
        long points = PlayerPointsData.get(serverPlayer.m_20194_()).getPointsTenths(serverPlayer.m_20148_());
        // Balances above Integer.MAX_VALUE are capped because the data slot holds an int.
        int clamped = points > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) points;
        this.pointsTenths.m_6422_(clamped);
    }

    private void loadVisibleEntries() {
        if (this.editable) {
            this.loadPoolEntriesForEdit();
        } else {
            this.loadActiveEntries();
        }
    }

    private void loadPoolEntriesForEdit() {
        for (int slot = 0; slot < this.displaySize; slot++) {
            // Copies make visibleEntries a snapshot of ShopData as of this call.
            ShopEntry entry = this.shopData == null ? null : this.shopData.getPoolEntry(slot);
            this.visibleEntries[slot] = entry == null ? null : entry.copy();
        }
    }

    private void loadActiveEntries() {
        for (int slot = 0; slot < this.displaySize; slot++) {
            ShopEntry entry = this.shopData == null ? null : this.shopData.getActiveEntry(slot);
            this.visibleEntries[slot] = entry == null ? null : entry.copy();
        }
    }

    /**
     * Opens the offer editor menu for the selected pool slot, if that slot holds an entry.
     */
    private void openEntryEditor(ServerPlayer serverPlayer, int slotIndex) {
        if (this.shopData == null || this.shopData.getPoolEntry(slotIndex) == null) {
            return;
        }

        // The slot index goes into the buffer for the client menu and is also captured for the
        // server-side ShopEntryEditorMenu.
        NetworkHooks.openScreen(
                serverPlayer,
                new SimpleMenuProvider(
                        (id, inventory, ignored) -> new ShopEntryEditorMenu(id, inventory, slotIndex),
                        Component.m_237113_("Edit Shop Offer")
                ),
                buffer -> buffer.m_130130_(slotIndex)
        );
    }
}
