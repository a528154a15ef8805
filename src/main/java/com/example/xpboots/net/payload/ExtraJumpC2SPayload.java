/*
 * Client-to-server extra-jump request carrying two input axes, which NetworkInit passes unchanged
 * to handleExtraJumpRequest.
 */
package com.example.xpboots.net.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ExtraJumpC2SPayload(float forward, float strafe) implements CustomPacketPayload {
   public static final Type<ExtraJumpC2SPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xpboots", "extra_jump"));
   public static final StreamCodec<RegistryFriendlyByteBuf, ExtraJumpC2SPayload> STREAM_CODEC = StreamCodec.of((buf, p) -> {
      // Each float takes four bytes, with forward written first; the decoder reads them in the
      // same order, so changing the order on either side swaps the axes.
      buf.writeFloat(p.forward);
      buf.writeFloat(p.strafe);
   }, buf -> new ExtraJumpC2SPayload(buf.readFloat(), buf.readFloat()));

   public Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }
}
