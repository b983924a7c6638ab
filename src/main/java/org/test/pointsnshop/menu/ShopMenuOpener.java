/*
 * Opens ShopMenu for a player through NetworkHooks, building the server menu with editMode and
 * writing that same flag into the buffer that ShopMenu's buffer constructor reads back.
 */
package org.test.pointsnshop.menu;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkHooks;

public final class ShopMenuOpener {
    public static final Component SHOP_TITLE = Component.m_237113_("Haru Tanabe")
            .m_130944_(ChatFormatting.BLUE, ChatFormatting.BOLD);

    private ShopMenuOpener() {
    }

    /**
     * editMode is only a request; ShopMenu enables editing only if the player also passes its
     * permission check.
     */
    public static void open(ServerPlayer player, boolean editMode) {
        NetworkHooks.openScreen(
                player,
                new SimpleMenuProvider(
                        (id, inventory, ignored) -> new ShopMenu(id, inventory, editMode),
                        SHOP_TITLE
                ),
                buffer -> buffer.writeBoolean(editMode)
        );
    }
}
