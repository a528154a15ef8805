// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static final Queue<Runnable> IN_FLIGHT = new ArrayDeque<>();
    public static ServerPlayer server;

    /**
     * Runs the registered handler locally, with no network.
     */
    public static void sendToServer(CustomPacketPayload payload) { PayloadRegistrar.HANDLERS.get(payload.type()).accept(payload, server); }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { Main.print("to client: " + payload); PayloadRegistrar.HANDLERS.get(payload.type()).accept(payload, Minecraft.getInstance().player); }
}
