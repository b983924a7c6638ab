/*
 * Runs when Forge constructs the mod: attaches ModMenus' deferred register to the mod event bus
 * and subscribes ShopCommands' static handler to Forge's main event bus.
 */
package org.test.pointsnshop;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.test.pointsnshop.command.ShopCommands;
import org.test.pointsnshop.menu.ModMenus;

@Mod(PointsNShop.MOD_ID)
public class PointsNShop {
    public static final String MOD_ID = "pointsnshop";

    public PointsNShop() {
        ModMenus.MENUS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(ShopCommands.class);
    }
}
