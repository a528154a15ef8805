/*
 * Empty client-to-server packet that NetworkInit forwards to handleHorizontalDashRequest; its only
 * content is its type id, xpboots:sprint_dash.
 */
package com.example.xpboots.net.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SprintDashC2SPayload() implements CustomPacketPayload {
   public static final SprintDashC2SPayload INSTANCE = new SprintDashC2SPayload();
   public static final Type<SprintDashC2SPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xpboots", "sprint_dash"));
   /**
    * No bytes are written, and decoding returns the shared INSTANCE rather than building a new
    * record.
    */
   public static final StreamCodec<RegistryFriendlyByteBuf, SprintDashC2SPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> {
   }, buf -> INSTANCE);

   public Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }
}
