// Minecraft dedicated server stand-in: it runs a mod from typed lines.
package net.minecraft.server;
import net.minecraft.server.level.ServerPlayer;
public class Main {
public final MinecraftServer server;
ServerPlayer player;
public Main(String modClass, java.nio.file.Path worldFolder) throws Exception {
    // Here the mod is built directly and one posted RegisterEvent fills its registers; in
    // Minecraft, Forge's loader does this.
    Class.forName(modClass).getConstructor().newInstance();
    net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.registries.RegisterEvent());
    server = new MinecraftServer(worldFolder);
    net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(server.dispatcher));
}
public static void main(String[] args) throws Exception {
    Main host = new Main(args[0], java.nio.file.Path.of("world"));
    var in = new java.util.Scanner(System.in);
    for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
        try { host.run(line); } catch (Exception e) { System.out.println("Error: " + e.getMessage()); }
    }
    host.server.m_129783_().save();
}
public void run(String line) throws Exception {
    String[] words = line.split(" +");
    var menu = player == null ? null : player.containerMenu;
    switch (words[0]) {
        // A name that has joined already is switched back to.
        case "join" -> player = server.players.computeIfAbsent(words[1], name -> new ServerPlayer(server, name, line.endsWith(" op") ? 2 : 0));
        case "carry" -> menu.m_142503_(new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.BY_ID.get(words[1]), Integer.parseInt(words[2])));
        case "click" -> menu.m_150399_(Integer.parseInt(words[1]), Integer.parseInt(words[2]), net.minecraft.world.inventory.ClickType.valueOf(words[3]), player);
        case "button" -> menu.m_6366_(player, Integer.parseInt(words[1]));
        case "look" -> {
            System.out.println(player.openTitle.getString() + ", data " + menu.dataSlots + ", dropped " + player.dropped);
            for (int i = 0; i < menu.slots.size(); i++) if (!menu.slots.get(i).m_7993_().m_41619_()) System.out.println("  slot " + i + ": " + menu.slots.get(i).m_7993_());
        }
        // A line without a slash becomes an empty command and fails, though Minecraft's server
        // console takes commands without one.
        default -> server.dispatcher.execute(line.substring(line.startsWith("/") ? 1 : line.length()), new net.minecraft.commands.CommandSourceStack(player));
    }
    // A server tick: each open menu sends its changes.
    for (ServerPlayer each : server.players.values()) if (each.containerMenu != null) each.containerMenu.m_38946_();
}
}
