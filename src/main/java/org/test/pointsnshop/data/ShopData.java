/*
 * Keeps two slot-indexed arrays of ShopEntry: a 54-slot pool of candidate offers and a 27-slot
 * active display. load and m_7176_ turn both arrays into and out of lists of slot/entry compound
 * tags, writing only filled slots. rollActiveOffers draws up to eight distinct pool entries by
 * weight into the first active slots, storing copies so later stock changes on active offers leave
 * the pool alone. Accessors ignore out-of-range slots, and each method that changes state calls
 * m_77762_.
 */
package org.test.pointsnshop.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.saveddata.SavedData;

public class ShopData extends SavedData {
    /**
     * Rows hold nine slots each, so 3 rows give 27 active slots and 6 rows give 54 pool slots.
     */
    public static final int ACTIVE_ROWS = 3;
    public static final int POOL_ROWS = 6;
    public static final int ACTIVE_SLOT_COUNT = ACTIVE_ROWS * 9;
    public static final int POOL_SLOT_COUNT = POOL_ROWS * 9;
    /**
     * Caps each roll at eight offers, so only active slots 0 to 7 are ever filled and the rest
     * stay null.
     */
    public static final int ACTIVE_OFFER_COUNT = 8;

    private static final String DATA_NAME = "pointsnshop_shop_data";

    /**
     * Null marks an empty slot; the array index is the slot number that is saved with each entry.
     */
    private final ShopEntry[] poolEntries = new ShopEntry[POOL_SLOT_COUNT];
    private final ShopEntry[] activeEntries = new ShopEntry[ACTIVE_SLOT_COUNT];

    /**
     * Passes load and the no-argument constructor as the two ways to obtain the instance, keyed by
     * DATA_NAME.
     */
    public static ShopData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
                ShopData::load,
                ShopData::new,
                DATA_NAME
        );
    }

    /**
     * Out-of-range slots and slots without an entry compound are skipped, so a tag with neither
     * list yields an empty shop.
     */
    public static ShopData load(CompoundTag tag) {
        ShopData data = new ShopData();
        loadEntries(tag, "pool_slots", data.poolEntries, POOL_SLOT_COUNT);
        loadEntries(tag, "active_slots", data.activeEntries, ACTIVE_SLOT_COUNT);

        // Fall back to the older "slots" list (tag type 9) when no pool list is present.
        if (!tag.m_128425_("pool_slots", 9) && tag.m_128425_("slots", 9)) {
            loadEntries(tag, "slots", data.poolEntries, POOL_SLOT_COUNT);
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Gaps are kept because each saved entry carries its own slot index, which load uses to
        // place it.
        tag.m_128365_("pool_slots", saveEntries(poolEntries, POOL_SLOT_COUNT));
        tag.m_128365_("active_slots", saveEntries(activeEntries, ACTIVE_SLOT_COUNT));
        return tag;
    }

    /**
     * Out-of-range indexes give null, the same as an empty slot, so callers need only one null
     * check.
     */
    public ShopEntry getPoolEntry(int slot) {
        if (slot < 0 || slot >= POOL_SLOT_COUNT) {
            return null;
        }
        return poolEntries[slot];
    }

    public void setPoolEntry(int slot, ShopEntry entry) {
        if (slot < 0 || slot >= POOL_SLOT_COUNT) {
            return;
        }
        poolEntries[slot] = entry;
        m_77762_();
    }

    public void clearPoolEntry(int slot) {
        if (slot < 0 || slot >= POOL_SLOT_COUNT) {
            return;
        }
        poolEntries[slot] = null;
        m_77762_();
    }

    public ShopEntry getActiveEntry(int slot) {
        if (slot < 0 || slot >= ACTIVE_SLOT_COUNT) {
            return null;
        }
        return activeEntries[slot];
    }

    /**
     * Decrements one active random offer.
     *
     * @return true if the offer has unlimited stock or its stock was decremented, false if the offer was missing or out of stock.
     */
    public boolean decrementActiveStock(int slot) {
        ShopEntry entry = getActiveEntry(slot);
        if (entry == null) {
            return false;
        }

        // Negative stock means unlimited: the purchase succeeds, nothing changes and no save is
        // flagged.
        if (entry.getStock() < 0) {
            return true;
        }

        if (entry.getStock() == 0) {
            return false;
        }

        // For example, stock 3 becomes 2; the entry is the stored object, so the change persists.
        entry.setStock(entry.getStock() - 1);
        m_77762_();
        return true;
    }

    /**
     * Rebuilds the active shop display by pulling random offers from the weighted edit pool.
     */
    public void rollActiveOffers(RandomSource random) {
        // Old offers are dropped first, so a roll over an empty or all-zero-weight pool leaves the
        // display empty.
        clearActiveOffersInternal();

        List<ShopEntry> available = new ArrayList<>();
        for (ShopEntry entry : poolEntries) {
            // Entries with weight 0 or less or an empty item are never offered; the list holds
            // copies, so removing from it leaves the pool intact.
            if (entry != null && entry.getWeight() > 0 && !entry.getItemTemplate().m_41619_()) {
                available.add(entry.copy());
            }
        }

        // The smallest of 8, 27 and the eligible count; with five eligible entries, five slots are
        // filled.
        int activeRollCount = Math.min(ACTIVE_OFFER_COUNT, Math.min(ACTIVE_SLOT_COUNT, available.size()));
        for (int rollIndex = 0; rollIndex < activeRollCount; rollIndex++) {
            // Recomputed each round because the previous winner was removed from the list.
            int totalWeight = 0;
            for (ShopEntry entry : available) {
                totalWeight += Math.max(0, entry.getWeight());
            }
            if (totalWeight <= 0) {
                break;
            }

            // Weights 10, 30 and 60 give a total of 100; a pick of 0 to 9 selects the first, 10 to
            // 39 the second and 40 to 99 the third, so chance is proportional to weight.
            int pick = random.m_188503_(totalWeight);
            int cursor = 0;
            int selectedIndex = 0;
            for (int i = 0; i < available.size(); i++) {
                cursor += Math.max(0, available.get(i).getWeight());
                if (pick < cursor) {
                    selectedIndex = i;
                    break;
                }
            }

            // Removing the winner stops the same entry from being picked twice in one roll.
            activeEntries[rollIndex] = available.remove(selectedIndex).copy();
        }

        m_77762_();
    }

    public void clearActiveOffers() {
        clearActiveOffersInternal();
        m_77762_();
    }

    public void markDirty() {
        m_77762_();
    }

    /**
     * A later element with the same slot number overwrites an earlier one.
     */
    private static void loadEntries(CompoundTag rootTag, String key, ShopEntry[] target, int maxSlotCount) {
        // 10 is the compound tag type
        ListTag listTag = rootTag.m_128437_(key, 10);
        for (int i = 0; i < listTag.size(); i++) {
            CompoundTag slotTag = listTag.m_128728_(i);
            int slot = slotTag.m_128451_("slot");
            if (slot >= 0 && slot < maxSlotCount && slotTag.m_128425_("entry", 10)) {
                target[slot] = ShopEntry.load(slotTag.m_128469_("entry"));
            }
        }
    }

    private static ListTag saveEntries(ShopEntry[] source, int slotCount) {
        ListTag listTag = new ListTag();
        for (int slot = 0; slot < slotCount; slot++) {
            ShopEntry entry = source[slot];
            if (entry != null) {
                CompoundTag slotTag = new CompoundTag();
                slotTag.m_128405_("slot", slot);
                slotTag.m_128365_("entry", entry.save());
                listTag.add(slotTag);
            }
        }
        return listTag;
    }

    /**
     * Does not call m_77762_ itself; both callers do that after clearing.
     */
    private void clearActiveOffersInternal() {
        for (int i = 0; i < ACTIVE_SLOT_COUNT; i++) {
            activeEntries[i] = null;
        }
    }
}
