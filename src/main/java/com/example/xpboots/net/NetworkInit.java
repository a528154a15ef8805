/*
 * Registers the mod's four custom packets under NETWORK_VERSION. Three are client-to-server
 * requests that hand off to ModEvents handlers, and one is a server-to-client cooldown notice
 * routed to a client HUD class. Each handler defers its body with enqueueWork, so game state is
 * changed on the main thread rather than on the network thread.
 */
package com.example.xpboots.net;

import com.example.xpboots.event.ModEvents;
import com.example.xpboots.net.payload.DashC2SPayload;
import com.example.xpboots.net.payload.DashCooldownS2CPayload;
import com.example.xpboots.net.payload.ExtraJumpC2SPayload;
import com.example.xpboots.net.payload.SprintDashC2SPayload;

import java.lang.reflect.Method;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class NetworkInit {
   public static final String NETWORK_VERSION = "1";

   private NetworkInit() {
   }

   public static void registerPayloads(RegisterPayloadHandlersEvent event) {
      // Every payload below is registered through this one registrar, so changing NETWORK_VERSION
      // changes the version reported for all four.
      PayloadRegistrar registrar = event.registrar(NETWORK_VERSION);
      registrar.playToServer(ExtraJumpC2SPayload.TYPE, ExtraJumpC2SPayload.STREAM_CODEC, (payload, ctx) -> ctx.enqueueWork(() -> {
         // Requests whose context player is not a ServerPlayer are dropped; the forward and strafe
         // floats reach the handler unchanged.
         if (ctx.player() instanceof ServerPlayer sp) {
            ModEvents.handleExtraJumpRequest(sp, payload.forward(), payload.strafe());
         }
      }));
      registrar.playToServer(SprintDashC2SPayload.TYPE, SprintDashC2SPayload.STREAM_CODEC, (payload, ctx) -> ctx.enqueueWork(() -> {
         if (ctx.player() instanceof ServerPlayer sp) {
            ModEvents.handleHorizontalDashRequest(sp);
         }
      }));
      registrar.playToServer(DashC2SPayload.TYPE, DashC2SPayload.STREAM_CODEC, (payload, ctx) -> ctx.enqueueWork(() -> {
         if (ctx.player() instanceof ServerPlayer sp) {
            ModEvents.handleSkyfallRequest(sp);
         }
      }));
      registrar.playToClient(DashCooldownS2CPayload.TYPE, DashCooldownS2CPayload.STREAM_CODEC, (payload, ctx) -> ctx.enqueueWork(() -> {
         // The client-only HUD class is looked up reflectively so it is never loaded on the server
         try {
            Class<?> clientClass = Class.forName("com.example.xpboots.client.CooldownHud");
            Method method = clientClass.getMethod("onCooldown", DashCooldownS2CPayload.class);
            // The null receiver requires onCooldown to be public and static. Any error in the
            // lookup or the call is caught and discarded, so a failure hides the cooldown instead
            // of crashing.
            method.invoke(null, payload);
         } catch (Throwable ignored) {
         }
      }));
   }
}
