/*
 * Forwards the key-mapping registration event to ClientKeybinds so the dash key exists before tick
 * polling reads it.
 */
package com.example.xpboots.client;

import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public final class ClientModBusEvents {

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        ClientKeybinds.register(event);
    }

    private ClientModBusEvents() {
    }
}
