/*
 * Keeps the client's own countdown of dash cooldowns: a server payload sets a type's remaining
 * ticks, each client tick lowers every count by one down to zero, and each GUI render draws one
 * line per running cooldown, stacked 10 pixels apart.
 */
package com.example.xpboots.client;

import com.example.xpboots.net.payload.DashCooldownS2CPayload;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public final class CooldownHud {

    /** Remaining ticks and HUD line of each dash type, by DashCooldownS2CPayload's type. */
    private static final int[] remainingTicks = new int[2];
    private static final String[] LINES = {"hud.xpboots.dash", "hud.xpboots.skyfall"};

    private CooldownHud() {
    }

    public static void onCooldown(DashCooldownS2CPayload payload) {
        // dashType indexes the arrays directly, so only 0 and 1 are valid.
        remainingTicks[payload.dashType()] = payload.cooldownTicks();
    }

    static void tick() {
        for (int i = 0; i < remainingTicks.length; i++) {
            remainingTicks[i] = Math.max(0, remainingTicks[i] - 1);
        }
    }

    static void render(GuiGraphics graphics) {
        int y = 10;
        for (int i = 0; i < remainingTicks.length; i++) {
            if (remainingTicks[i] > 0) {
                // Converts at 20 ticks per second with one decimal, using the root locale for a
                // dot separator, so 38 ticks shows 1.9.
                String seconds = String.format(Locale.ROOT, "%.1f", remainingTicks[i] / 20.0D);
                graphics.drawString(Minecraft.getInstance().font, Component.translatable(LINES[i], seconds), 10, y, 0xFFFFFF);
                y += 10;
            }
        }
    }
}
