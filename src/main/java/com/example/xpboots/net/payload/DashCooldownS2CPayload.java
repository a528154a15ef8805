/*
 * Server-to-client notice saying which dash went on cooldown and for how many ticks, which
 * NetworkInit delivers to the client HUD.
 */
package com.example.xpboots.net.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DashCooldownS2CPayload(int dashType, int cooldownTicks) implements CustomPacketPayload {
   /**
    * These are the only dashType values defined here; the codec does not check that a received
    * value is one of them.
    */
   public static final int TYPE_HORIZONTAL = 0;
   public static final int TYPE_SKYFALL = 1;
   public static final Type<DashCooldownS2CPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xpboots", "dash_cooldown"));
   public static final StreamCodec<RegistryFriendlyByteBuf, DashCooldownS2CPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> {
      // Each VarInt grows with the value, so a cooldown of 40 ticks takes one byte. The decoder
      // reads in write order, type first and then ticks.
      buf.writeVarInt(p.dashType);
      buf.writeVarInt(p.cooldownTicks);
   }, buf -> new DashCooldownS2CPayload(buf.readVarInt(), buf.readVarInt()));

   public Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }
}
