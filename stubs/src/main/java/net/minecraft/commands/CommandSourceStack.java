// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    /**
     * Never throws, unlike vanilla, which throws for non-player sources.
     */
    public ServerPlayer getPlayerOrException() { return player; }
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { Main.print(message.get().getString()); }
    public void sendFailure(Component message) { Main.print(message.getString()); }
}
