/*
 * Builds two Brigadier trees when Forge fires RegisterCommandsEvent: /shop with edit, roll and
 * clear below it, and /points add player amount. The two shop views go through ShopMenuOpener with
 * an edit flag. Roll, clear and add change ShopData or PlayerPointsData fetched from the source's
 * server, then answer the source with a message. Amounts are typed as one word and become whole
 * tenths through DecimalAmount before any balance changes.
 */
package org.test.pointsnshop.command;

import java.util.stream.IntStream;

import com.mojang.brigadier.arguments.StringArgumentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.test.pointsnshop.data.PlayerPointsData;
import org.test.pointsnshop.data.ShopData;
import org.test.pointsnshop.menu.ShopMenuOpener;
import org.test.pointsnshop.util.DecimalAmount;

/**
 * /shop is for all. A player below permission level 2 does not get the others at all.
 */
public final class ShopCommands {
    private ShopCommands() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("shop")
                .executes(context -> {
                    ShopMenuOpener.open(context.getSource().m_81375_(), false);
                    return 1;
                })
                .then(Commands.m_82127_("edit").requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            ShopMenuOpener.open(context.getSource().m_81375_(), true);
                            return 1;
                        }))
                .then(Commands.m_82127_("roll").requires(source -> source.m_6761_(2))
                        .executes(context -> rollOffers(context.getSource())))
                .then(Commands.m_82127_("clear").requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            // Always returns 1, even when no offers were active.
                            ShopData.get(context.getSource().m_81377_()).clearActiveOffers();
                            context.getSource().m_288197_(() -> Component.m_237113_("Cleared the shop offers."), true);
                            return 1;
                        })));

        // The level-2 requirement is on the points root itself, so a lower source is refused the
        // whole tree, as the test expects for Bob.
        event.getDispatcher().register(Commands.m_82127_("points").requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("amount", StringArgumentType.word())
                                        .executes(context -> addPoints(context.getSource(),
                                                EntityArgument.m_91474_(context, "player"),
                                                StringArgumentType.getString(context, "amount")))))));
    }

    private static int rollOffers(CommandSourceStack source) {
        ShopData shopData = ShopData.get(source.m_81377_());
        shopData.rollActiveOffers(source.m_81377_().m_129783_().m_213780_());
        // Counts the active slots that hold an entry after the roll, and that count is both the
        // message and the command's result: 1 when the pool has a single eligible entry, 0 when
        // nothing could be rolled.
        int offers = (int) IntStream.range(0, ShopData.ACTIVE_SLOT_COUNT).filter(slot -> shopData.getActiveEntry(slot) != null).count();
        source.m_288197_(() -> Component.m_237113_("Rolled " + offers + " shop offers."), true);
        return offers;
    }

    private static int addPoints(CommandSourceStack source, ServerPlayer target, String amount) {
        // Examples: "2.5" gives 25 and "3" gives 30; "1.25", "-1" and "abc" give -1 and are
        // refused below without touching any balance; "0" passes and adds nothing.
        long tenths = DecimalAmount.parseTenths(amount);
        if (tenths < 0) {
            source.m_81352_(Component.m_237113_("Give points with at most one decimal, such as 2.5."));
            return 0;
        }

        PlayerPointsData pointsData = PlayerPointsData.get(source.m_81377_());
        pointsData.addPointsTenths(target.m_20148_(), tenths);
        // Read back after the add so the message shows the new total, e.g. 25 plus 30 tenths
        // prints 5.5.
        String balance = DecimalAmount.formatTenths(pointsData.getPointsTenths(target.m_20148_()));
        source.m_288197_(() -> Component.m_237113_(target.m_6302_() + " now has " + balance + " points."), true);
        return 1;
    }
}
