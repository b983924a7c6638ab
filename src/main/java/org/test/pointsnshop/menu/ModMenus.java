/*
 * Declares the mod's two menu types on a DeferredRegister that PointsNShop attaches to the mod
 * event bus.
 */
package org.test.pointsnshop.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.test.pointsnshop.PointsNShop;

// A client builds each menu with its FriendlyByteBuf constructor, from what the server wrote.
public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, PointsNShop.MOD_ID);

    /**
     * get() on these throws until Forge has registered them, so menus such as ShopEntryEditorMenu,
     * whose constructor calls it, can only be built after mod loading.
     */
    public static final RegistryObject<MenuType<ShopMenu>> SHOP_MENU =
            MENUS.register("shop", () -> IForgeMenuType.create(ShopMenu::new));
    public static final RegistryObject<MenuType<ShopEntryEditorMenu>> SHOP_ENTRY_EDITOR_MENU =
            MENUS.register("shop_entry_editor", () -> IForgeMenuType.create(ShopEntryEditorMenu::new));

    private ModMenus() {
    }
}
