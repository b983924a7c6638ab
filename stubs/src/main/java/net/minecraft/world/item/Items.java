// Minecraft stand-in.
package net.minecraft.world.item;
public interface Items {
java.util.Map<String, Item> BY_ID = new java.util.HashMap<>();
/**
 * Only two items exist here, unlike Minecraft's full list.
 */
Item f_42415_ = item("minecraft:diamond"), f_42410_ = item("minecraft:apple");
private static Item item(String id) { Item item = new Item(id, 64); BY_ID.put(id, item); return item; }
}
