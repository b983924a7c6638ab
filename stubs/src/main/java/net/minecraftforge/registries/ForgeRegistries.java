// Forge stand-in.
package net.minecraftforge.registries;
public interface ForgeRegistries {
/**
 * A plain map keyed by string, not a Forge registry.
 */
java.util.Map<String, net.minecraft.world.inventory.MenuType<?>> MENU_TYPES = new java.util.HashMap<>();
}
