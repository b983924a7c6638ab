// Minecraft stand-in.
package net.minecraft.world.inventory;
/**
 * Minecraft also has CLONE, QUICK_CRAFT and PICKUP_ALL.
 */
public enum ClickType { PICKUP, QUICK_MOVE, SWAP, THROW }
