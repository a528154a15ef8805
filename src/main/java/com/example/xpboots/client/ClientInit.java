/*
 * Wires the client-side listeners: the key-mapping registration handler goes on the mod bus, and a
 * ClientGameEvents instance goes on the NeoForge game bus.
 */
package com.example.xpboots.client;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientInit {

    private ClientInit() {
    }

    public static void register(IEventBus modBus) {
        modBus.addListener(ClientModBusEvents::onRegisterKeyMappings);
        NeoForge.EVENT_BUS.register(new ClientGameEvents());
    }

}
