// Forge stand-in.
package net.minecraftforge.event;
/**
 * Forge's event also carries the command selection.
 */
public record RegisterCommandsEvent(com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> getDispatcher) {}
