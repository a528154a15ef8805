/*
 * Client game-bus hooks: after each client tick it polls the keybinds and then counts down the
 * cooldown HUD, and after each GUI render it draws that HUD.
 */
package com.example.xpboots.client;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

public final class ClientGameEvents {

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        ClientKeybinds.clientTick();
        CooldownHud.tick();
    }

    @SubscribeEvent
    public void onRenderGui(RenderGuiEvent.Post event) {
        CooldownHud.render(event.getGuiGraphics());
    }
}
