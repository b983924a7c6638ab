/*
 * Every test gets a new host on its own temporary world, with Bob joined and then Op, so Op issues
 * lines until a join switches players. Each line passes through Main.run, which ends with every
 * open menu running m_38946_, so menu getters read right after run are current. Tests mix typed
 * lines with direct calls on ShopData, PlayerPointsData and the menus.
 */
package org.test.pointsnshop;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.test.pointsnshop.data.*;
import org.test.pointsnshop.menu.*;
import org.test.pointsnshop.util.DecimalAmount;

// Drives the mod through the stand-in server's lines. Op has permission level 2, Bob has none.
class ShopTest {
    /**
     * JUnit gives each test a fresh empty folder; savedDataOutlivesTheServer reuses it through a
     * second start().
     */
    @TempDir
    Path world;
    Main host;
    ShopData shop;

    @BeforeEach
    void start() throws Exception {
        // Main constructs the mod and posts the registry and command events, so menu types and
        // commands exist before the joins.
        host = new Main(PointsNShop.class.getName(), world);
        run("join Bob", "join Op op");
        shop = ShopData.get(host.server);
    }

    void run(String... lines) throws Exception {
        for (String line : lines) {
            host.run(line);
        }
    }

    ServerPlayer player(String name) {
        return host.server.players.get(name);
    }

    long points(String name) {
        return PlayerPointsData.get(host.server).getPointsTenths(player(name).m_20148_());
    }

    String shown(String name, int slot) {
        return player(name).containerMenu.slots.get(slot).m_7993_().toString();
    }

    static ShopEntry diamonds(int stock, int weight) {
        return new ShopEntry(new ItemStack(Items.f_42415_, 1), 15, stock, weight);
    }

    @Test
    void editClicksFollowShopMenuRules() throws Exception {
        // All clicks hit display slot 2, empty at the start; only the end state is checked.
        run("/shop edit", "carry minecraft:apple 5", "click 2 0 PICKUP", "carry air 0", "click 2 1 PICKUP",
                "click 2 0 QUICK_MOVE", "click 2 0 QUICK_MOVE", "click 2 0 THROW", "click 2 0 SWAP", "click 2 0 SWAP", "click 2 5 SWAP");
        assertEquals("1 minecraft:apple {PNSPriceTenths=11, PNSStock=1, PNSWeight=11}", shown("Op", 2));
        // From stock 1, two THROW clicks must end at 0, not at -1, which means unlimited.
        run("click 2 0 THROW", "click 2 0 THROW");
        assertEquals(0, shop.getPoolEntry(2).getStock());
        run("click 2 0 PICKUP");
        assertNull(shop.getPoolEntry(2));
    }

    @Test
    void onlyAnOpGetsEditMode() throws Exception {
        run("/shop edit");
        assertEquals(54, ((ShopMenu) player("Op").containerMenu).getDisplaySize());
        // The client builds its menu from what the server wrote.
        assertTrue(ModMenus.SHOP_MENU.get().create(1, player("Op").m_150109_(), player("Op").openData).isEditMode());
        run("join Bob");
        // Bob fails the level-2 requirement, so the dispatcher finds no node for edit and throws.
        assertThrows(CommandSyntaxException.class, () -> run("/shop edit"));
        assertThrows(CommandSyntaxException.class, () -> run("/points add Bob 5"));
        // Even when asked for edit mode, Bob's menu gets the 27-slot view, so the flag alone does
        // not give a player edit mode.
        assertEquals(27, new ShopMenu(1, player("Bob").m_150109_(), true).getDisplaySize());
    }

    @Test
    void buyingTakesPointsAndStockAndGivesTheItem() throws Exception {
        shop.setPoolEntry(0, diamonds(2, 10));
        // The roll's result counts filled active slots; the pool has one eligible entry, so 1.
        assertEquals(1, host.server.dispatcher.execute("shop roll", new CommandSourceStack(player("Op"))));
        // Op runs the add; join Bob then switches to Bob, whose /shop opens the buying view.
        run("/points add Bob 2.5", "join Bob", "/shop");
        assertEquals("2.5", ((ShopMenu) player("Bob").containerMenu).getPointsDisplay());
        assertEquals("2 minecraft:diamond {PNSPriceTenths=15, PNSStock=2, PNSWeight=10}", shown("Bob", 0));
        run("click 0 0 PICKUP");
        assertEquals(10, points("Bob"));
        assertEquals("1 minecraft:diamond", shown("Bob", 54));
        // The pool entry keeps stock 2; the sale only lowered the active offer.
        assertEquals(2, shop.getPoolEntry(0).getStock());

        // Short of points, then out of stock: nothing changes.
        run("click 0 0 PICKUP");
        assertEquals(1, shop.getActiveEntry(0).getStock());
        shop.getActiveEntry(0).setStock(0);
        // Op adds 90 tenths, making 100, and the click on a 0-stock offer must leave all of it.
        run("join Op", "/points add Bob 9", "join Bob", "click 0 0 PICKUP");
        assertEquals(100, points("Bob"));

        // With a full inventory the purchase is dropped.
        shop.getActiveEntry(0).setStock(-1);
        for (int slot = 0; slot < 36; slot++) {
            player("Bob").m_150109_().m_6836_(slot, new ItemStack(Items.f_42410_, 64));
        }
        run("click 0 0 PICKUP");
        assertEquals("[1 minecraft:diamond]", player("Bob").dropped.toString());
        assertEquals(-1, shop.getActiveEntry(0).getStock());

        run("join Op", "/shop clear");
        assertNull(shop.getActiveEntry(0));
        // Bob's menu follows.
        assertEquals("0 air", shown("Bob", 0));
    }

    @Test
    void theOfferEditorChangesItsPoolEntry() throws Exception {
        shop.setPoolEntry(4, diamonds(-1, 1));
        // QUICK_MOVE with button 1 on pool slot 4 opens the editor cast below; button 3 takes
        // price 15 to 25, button 5 turns stock -1 into 1.
        run("/shop edit", "click 4 1 QUICK_MOVE", "button " + ShopEntryEditorMenu.BUTTON_PRICE_UP_ONE, "button 5");
        ShopEntryEditorMenu editor = (ShopEntryEditorMenu) player("Op").containerMenu;
        assertEquals(25, shop.getPoolEntry(4).getPriceTenths());
        assertEquals(1, editor.getStock());

        // Each pair is a button and the price after it, which stays at 0 or more.
        int[] steps = {0, 15, 0, 5, 0, 0, 2, 1, 1, 0, 1, 0};
        // Starts from 25 tenths; the third and last presses show the clamp at 0.
        for (int i = 0; i < steps.length; i += 2) {
            run("button " + steps[i]);
            assertEquals(steps[i + 1], editor.getPriceTenths());
        }
        // Stock goes 1, 0, 0, -1, 0; weight goes 1, 0, 0, 1.
        run("button 4", "button 4", "button 6", "button 4", "button 7", "button 7", "button 8");
        assertEquals(0, editor.getStock());
        assertEquals(1, shop.getPoolEntry(4).getWeight());
        assertFalse(editor.m_6366_(player("Bob"), 8));
        shop.clearPoolEntry(4);
        assertFalse(editor.m_6366_(player("Op"), 8));
    }

    @Test
    void aRollTakesEligibleEntriesOnceEach() {
        // The stock names each entry; those divisible by 4 have weight 0 or no item.
        for (int slot = 0; slot < 20; slot++) {
            // Pool slots 0, 2, ..., 38 get stock 0 to 19 and weight stock % 4, so 15 have weight
            // above 0.
            shop.setPoolEntry(slot * 2, diamonds(slot, slot % 4));
        }
        shop.setPoolEntry(53, new ShopEntry(ItemStack.f_41583_, 10, 100, 10));
        shop.rollActiveOffers(RandomSource.m_216335_(7));
        Set<Integer> rolled = new HashSet<>();
        for (int slot = 0; slot < 8; slot++) {
            int stock = shop.getActiveEntry(slot).getStock();
            // rolled.add is false for a repeat, so each entry may come out only once.
            assertTrue(stock % 4 != 0 && rolled.add(stock), "rolled " + stock);
            shop.getActiveEntry(slot).setStock(-5);
            assertEquals(stock, shop.getPoolEntry(stock * 2).getStock());
        }
        assertNull(shop.getActiveEntry(8));
    }

    @Test
    void decrementActiveStock() {
        assertFalse(shop.decrementActiveStock(9));
        // stock before and after, and 1 if it counts as taken
        int[][] cases = {{-1, -1, 1}, {0, 0, 0}, {3, 2, 1}};
        for (int[] c : cases) {
            shop.setPoolEntry(0, diamonds(c[0], 1));
            // With a single pool entry the roll fills active slot 0, the slot tested below.
            shop.rollActiveOffers(RandomSource.m_216335_(1));
            assertEquals(c[2] == 1, shop.decrementActiveStock(0));
            assertEquals(c[1], shop.getActiveEntry(0).getStock());
        }
    }

    @Test
    void savedDataOutlivesTheServer() throws Exception {
        shop.setPoolEntry(5, diamonds(3, 7));
        run("/shop roll", "/points add Bob 1.5");
        CompoundTag saved = shop.m_7176_(new CompoundTag());
        // Save to disk, then start() builds a new host on the same folder and reloads both data
        // sets.
        host.server.m_129783_().save();
        start();
        assertEquals(saved, shop.m_7176_(new CompoundTag()));
        assertEquals(15, points("Bob"));

        // A tag with the pool list under slots instead of pool_slots must still load.
        CompoundTag old = new CompoundTag();
        old.m_128365_("slots", saved.get("pool_slots"));
        assertEquals(3, ShopData.load(old).getPoolEntry(5).getStock());
    }

    @Test
    void pointsTakeAtMostOneDecimal() throws Exception {
        // Only 2.5 and 3 are taken, 25 + 30 = 55 tenths; abc, 1.25 and -1 change nothing.
        run("/points add Bob 2.5", "/points add Bob 3", "/points add Bob abc", "/points add Bob 1.25", "/points add Bob -1");
        assertEquals(55, points("Bob"));
        assertEquals("0.0 1.5 10.0", DecimalAmount.formatTenths(0) + " " + DecimalAmount.formatTenths(15) + " " + DecimalAmount.formatTenths(100));
    }
}
