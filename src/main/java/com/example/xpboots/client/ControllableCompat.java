/*
 * Gives the client three gamepad buttons as booleans, looking each one up by name on every call
 * with no caching, so nothing of that mod is linked at compile time.
 */
package com.example.xpboots.client;

/**
 * Reads the Controllable gamepad mod's buttons by reflection; false when it is absent or fails.
 */
public final class ControllableCompat {

    private ControllableCompat() {
    }

    public static boolean isJumpPressed() {
        return isButtonDown("JUMP");
    }

    public static boolean isSprintPressed() {
        return isButtonDown("SPRINT");
    }

    public static boolean isSneakPressed() {
        return isButtonDown("SNEAK");
    }

    private static boolean isButtonDown(String binding) {
        try {
            Object button = Class.forName("com.mrcrayfish.controllable.client.binding.ButtonBindings").getField(binding).get(null);
            // Boolean.TRUE.equals maps a null or non-Boolean result to false instead of throwing.
            return Boolean.TRUE.equals(button.getClass().getMethod("isButtonDown").invoke(button));
        } catch (Throwable ignored) {
            return false;
        }
    }
}
