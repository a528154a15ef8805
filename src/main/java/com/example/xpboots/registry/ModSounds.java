/*
 * Declares three sound events in the xpboots namespace through a deferred register. The holders
 * resolve only after register(bus) attaches the register to the mod event bus and registration
 * runs.
 */
package com.example.xpboots.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModSounds {
   private ModSounds() {
   }

   public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "xpboots");
   /**
    * A variable-range event's hearing distance follows the volume it is played at. The registry
    * name and the sound id share one path, so "dash" becomes xpboots:dash.
    */
   public static final DeferredHolder<SoundEvent, SoundEvent> DASH = SOUND_EVENTS.register("dash", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xpboots", "dash")));
   public static final DeferredHolder<SoundEvent, SoundEvent> BUBBLE = SOUND_EVENTS.register("bubble", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xpboots", "bubble")));
   public static final DeferredHolder<SoundEvent, SoundEvent> ICECRACK = SOUND_EVENTS.register("icecrack", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xpboots", "icecrack")));

   /**
    * Call this during mod construction, before the bus fires registration; holders read before
    * registration has run are still unbound.
    */
   public static void register(IEventBus bus) {
      SOUND_EVENTS.register(bus);
   }
}
