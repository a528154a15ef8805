/*
 * Wires the mod up at construction: registers items and sounds on the mod bus, adds the payload
 * registration listener, subscribes ModEvents to the game bus, and only on the client dist hands
 * the mod bus to ClientInit.
 */
package com.example.xpboots;

import com.example.xpboots.client.ClientInit;
import com.example.xpboots.event.ModEvents;
import com.example.xpboots.item.ModItems;
import com.example.xpboots.net.NetworkInit;
import com.example.xpboots.registry.ModSounds;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("xpboots")
public final class XpBootsMod {

    public XpBootsMod(IEventBus modBus, Dist dist) {
        ModItems.ITEMS.register(modBus);
        ModSounds.register(modBus);
        modBus.addListener(NetworkInit::registerPayloads);
        NeoForge.EVENT_BUS.register(ModEvents.class);
        if (dist.isClient()) {
            ClientInit.register(modBus);
        }
    }
}
