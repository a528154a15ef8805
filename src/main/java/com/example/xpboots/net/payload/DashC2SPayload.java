/*
 * Empty client-to-server packet that NetworkInit routes to handleSkyfallRequest; its only content
 * is its type id.
 */
package com.example.xpboots.net.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DashC2SPayload() implements CustomPacketPayload {
   public static final DashC2SPayload INSTANCE = new DashC2SPayload();
   public static final Type<DashC2SPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xpboots", "dash"));
   /**
    * The encoder writes nothing and the decoder returns the shared INSTANCE, so the packet body is
    * zero bytes.
    */
   public static final StreamCodec<RegistryFriendlyByteBuf, DashC2SPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> {
   }, buf -> INSTANCE);

   public Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }
}
