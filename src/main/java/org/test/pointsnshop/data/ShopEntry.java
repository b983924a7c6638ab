/*
 * Holds one offer as a mutable item, price in tenths, stock and weight, and converts it to and
 * from a CompoundTag. The stored stack is only handed out through m_41777_, in the getter and in
 * copy().
 */
package org.test.pointsnshop.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * One offer. Negative stock means unlimited and 0 means out of stock.
 */
public class ShopEntry {
    private final ItemStack itemTemplate;
    private long priceTenths;
    private int stock;
    /**
     * The roll test expects entries with weight 0 never to be rolled.
     */
    private int weight;

    public ShopEntry(ItemStack itemTemplate, long priceTenths, int stock, int weight) {
        this.itemTemplate = itemTemplate;
        this.priceTenths = priceTenths;
        this.stock = stock;
        this.weight = weight;
    }

    // A copy, since callers change the stack they get.
    public ItemStack getItemTemplate() {
        return itemTemplate.m_41777_();
    }

    public long getPriceTenths() {
        return priceTenths;
    }

    public void setPriceTenths(long priceTenths) {
        this.priceTenths = priceTenths;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public ShopEntry copy() {
        // The numbers are copied by value, so changing the copy's stock or price leaves this entry
        // as it was.
        return new ShopEntry(getItemTemplate(), priceTenths, stock, weight);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // load reads these same four keys, so a key renamed here must be renamed there too or
        // saved entries will not load back.
        tag.m_128365_("item", itemTemplate.m_41739_(new CompoundTag()));
        tag.m_128356_("price_tenths", priceTenths);
        tag.m_128405_("stock", stock);
        tag.m_128405_("weight", weight);
        return tag;
    }

    public static ShopEntry load(CompoundTag tag) {
        return new ShopEntry(ItemStack.m_41712_(tag.m_128469_("item")), tag.m_128454_("price_tenths"),
                tag.m_128451_("stock"), tag.m_128451_("weight"));
    }
}
