/*
 * Runs each client tick to turn keyboard and controller input into movement packets for the
 * server. A fresh jump press, when not flying or gliding, sends an extra-jump request that carries
 * the movement direction. Two sprint presses within a short tick window send a sprint dash, and
 * each dash-key click or fresh sneak press while airborne sends a dash. Static fields hold the
 * previous tick's key states so only press edges fire, and a tick counter times the double tap.
 * Options and player input are read by reflection over several candidate names, and each lookup
 * falls back to false, NaN or null so the next source is tried.
 */
package com.example.xpboots.client;

import com.example.xpboots.net.payload.DashC2SPayload;
import com.example.xpboots.net.payload.ExtraJumpC2SPayload;
import com.example.xpboots.net.payload.SprintDashC2SPayload;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

public final class ClientKeybinds {

    /**
     * These hold the previous tick's pressed states; comparing against them makes each action fire
     * once per press rather than on every tick the key is held.
     */
    private static boolean jumpWasPressed = false;
    private static boolean sprintWasPressed = false;
    private static boolean sneakWasPressed = false;

    private static int clientTicks = 0;
    /**
     * Starts far in the past so the first sprint press never looks like a double tap: at tick 1, 1
     * - (-1000) = 1001, which exceeds the window.
     */
    private static int lastSprintPressTick = -1000;
    private static final int SPRINT_DOUBLE_TAP_WINDOW_TICKS = 7; // ~0.35s

    private static KeyMapping dashKey;

    public static void register(RegisterKeyMappingsEvent event) {
        dashKey = new KeyMapping(
                "key.xpboots.dash",
                GLFW.GLFW_KEY_V,
                "key.categories.xpboots"
        );
        event.register(dashKey);
    }

    public static void clientTick() {
        clientTicks++;
        Minecraft mc = Minecraft.getInstance();
        // With no player, the held states are cleared, so a key still held when a player appears
        // counts as a new press on that first tick.
        if (mc == null || mc.player == null) {
            jumpWasPressed = false;
            sprintWasPressed = false;
            sneakWasPressed = false;
            return;
        }

        Object options = mc.options;

        boolean controllerJumpPressed = ControllableCompat.isJumpPressed();
        boolean controllerSprintPressed = ControllableCompat.isSprintPressed();
        boolean controllerSneakPressed = ControllableCompat.isSneakPressed();

        boolean jumpPressed = isOptionKeyDown(options, "keyJump", "jumpKey") || controllerJumpPressed;
        boolean sprintPressed = isOptionKeyDown(options, "keySprint", "sprintKey") || controllerSprintPressed;
        boolean sneakPressed = isOptionKeyDown(options, "keyShift", "keySneak", "sneakKey") || controllerSneakPressed;

        boolean canRequestExtraJump = !mc.player.getAbilities().flying && !mc.player.isFallFlying();

        // jumpWasPressed is still updated below while flying or gliding, so holding jump through a
        // landing does not send a request.
        if (jumpPressed && !jumpWasPressed && canRequestExtraJump) {
            float forward = mc.player.zza;
            float strafe = mc.player.xxa;

            // When the player's own forward and strafe values are near zero, the direction is
            // rebuilt from the input object or from the raw keys instead.
            if (Math.abs(forward) < 0.001f && Math.abs(strafe) < 0.001f) {
                forward = resolveForwardIntent(mc);
                strafe = resolveStrafeIntent(mc);
            }

            PacketDistributor.sendToServer(new ExtraJumpC2SPayload(forward, strafe));
        }

        if (sprintPressed && !sprintWasPressed) {
            // Example: presses at ticks 100 and 105 differ by 5, which is within 7, so a dash is
            // sent; the reset to -1000 stops a third press from counting as another double tap.
            if (clientTicks - lastSprintPressTick <= SPRINT_DOUBLE_TAP_WINDOW_TICKS) {
                PacketDistributor.sendToServer(SprintDashC2SPayload.INSTANCE);
                lastSprintPressTick = -1000;
            } else {
                lastSprintPressTick = clientTicks;
            }
        }

        if (dashKey != null) {
            // Sends one payload per queued click, so several presses between ticks are all sent;
            // dashKey stays null until register has run.
            while (dashKey.consumeClick()) {
                PacketDistributor.sendToServer(DashC2SPayload.INSTANCE);
            }
        }

        boolean airborneForSkyfall = !mc.player.onGround()
                && !mc.player.getAbilities().flying
                && !mc.player.isFallFlying()
                && !mc.player.isInWater()
                && !mc.player.onClimbable();

        // A fresh sneak press while airborne sends the same dash payload as the dash key.
        if (sneakPressed && !sneakWasPressed && airborneForSkyfall) {
            PacketDistributor.sendToServer(DashC2SPayload.INSTANCE);
        }

        jumpWasPressed = jumpPressed;
        sprintWasPressed = sprintPressed;
        sneakWasPressed = sneakPressed;
    }

    /**
     * A missing mapping, or any error thrown by isDown, counts as not pressed.
     */
    private static boolean isOptionKeyDown(Object options, String... fieldNames) {
        KeyMapping km = findKeyMapping(options, fieldNames);
        if (km == null) return false;
        try {
            return km.isDown();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * getField sees only public fields, including inherited ones; names are tried in order, and
     * the first one holding a KeyMapping wins.
     */
    private static KeyMapping findKeyMapping(Object options, String... fieldNames) {
        if (options == null) return null;

        for (String name : fieldNames) {
            try {
                Field f = options.getClass().getField(name);
                Object v = f.get(options);
                if (v instanceof KeyMapping km) return km;
            } catch (Throwable ignored) {}
        }

        return null;
    }

    /**
     * Sources are tried in this order: a named numeric member, the movementVector y component,
     * boolean flags on a nested input object, then the forward and back option keys. The first
     * source that yields a value is used, clamped to -1..1. The nested reader returns 0 rather
     * than NaN once a nested object exists, so the option keys are used only when none of the
     * earlier sources is present.
     */
    private static float resolveForwardIntent(Minecraft mc) {
        Object input = readField(mc.player, "input");
        float signed = readSignedAxisFromBooleans(input, true);

        float reflected = readNamedFloat(input, "movementForward", "forwardSpeed", "forwardImpulse");
        if (!Float.isNaN(reflected)) {
            return clampIntent(applySignToMagnitude(reflected, signed));
        }

        Float vecY = readVectorComponent(input, "movementVector", "y");
        if (vecY != null) {
            return clampIntent(applySignToMagnitude(vecY, signed));
        }

        float nested = readDirectionalIntentFromNested(input, true);
        if (!Float.isNaN(nested)) {
            return clampIntent(nested);
        }

        Object options = mc.options;
        float fromKeys = 0.0f;
        if (isOptionKeyDown(options, "keyUp", "forwardKey")) fromKeys += 1.0f;
        if (isOptionKeyDown(options, "keyDown", "backKey")) fromKeys -= 1.0f;
        return clampIntent(fromKeys);
    }

    /**
     * Follows the same order as resolveForwardIntent, using the sideways names and the vector x
     * component; left counts as negative and right as positive.
     */
    private static float resolveStrafeIntent(Minecraft mc) {
        Object input = readField(mc.player, "input");
        float signed = readSignedAxisFromBooleans(input, false);

        float reflected = readNamedFloat(input, "movementSideways", "sidewaysSpeed", "leftImpulse");
        if (!Float.isNaN(reflected)) {
            return clampIntent(applySignToMagnitude(reflected, signed));
        }

        Float vecX = readVectorComponent(input, "movementVector", "x");
        if (vecX != null) {
            return clampIntent(applySignToMagnitude(vecX, signed));
        }

        float nested = readDirectionalIntentFromNested(input, false);
        if (!Float.isNaN(nested)) {
            return clampIntent(nested);
        }

        Object options = mc.options;
        float fromKeys = 0.0f;
        if (isOptionKeyDown(options, "keyLeft", "leftKey")) fromKeys -= 1.0f;
        if (isOptionKeyDown(options, "keyRight", "rightKey")) fromKeys += 1.0f;
        return clampIntent(fromKeys);
    }

    /**
     * The booleans decide the sign and raw supplies the size, with a near-zero size raised to 1;
     * with no boolean direction, raw passes through unchanged. Example: raw -0.98 with signed +1
     * gives 0.98, and raw 0.005 with signed -1 gives -1.0.
     */
    private static float applySignToMagnitude(float raw, float signedAxis) {
        if (Float.isNaN(raw)) {
            return Float.NaN;
        }

        if (signedAxis > 0.0f) {
            float mag = Math.abs(raw);
            if (mag < 0.01f) {
                mag = 1.0f;
            }
            return mag;
        }

        if (signedAxis < 0.0f) {
            float mag = Math.abs(raw);
            if (mag < 0.01f) {
                mag = 1.0f;
            }
            return -mag;
        }

        return raw;
    }

    /**
     * Opposite flags cancel to 0, and a member that cannot be read counts as false.
     */
    private static float readSignedAxisFromBooleans(Object input, boolean forwardAxis) {
        if (input == null) {
            return 0.0f;
        }

        boolean forward = readBoolean(input, "forward", "pressingForward", "movingForward", "up");
        boolean back = readBoolean(input, "backward", "pressingBack", "movingBackward", "down");
        boolean left = readBoolean(input, "left", "pressingLeft", "movingLeft");
        boolean right = readBoolean(input, "right", "pressingRight", "movingRight");

        if (forwardAxis) {
            return (forward ? 1.0f : 0.0f) + (back ? -1.0f : 0.0f);
        }

        return (left ? -1.0f : 0.0f) + (right ? 1.0f : 0.0f);
    }

    private static float clampIntent(float v) {
        if (v > 1.0f) return 1.0f;
        if (v < -1.0f) return -1.0f;
        return v;
    }

    private static Object readField(Object target, String fieldName) {
        if (target == null) return null;
        try {
            Field f = target.getClass().getField(fieldName);
            return f.get(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * For each name, a public field is tried first, then a public no-arg method; NaN means no name
     * gave a number.
     */
    private static float readNamedFloat(Object target, String... fieldNames) {
        if (target == null) return Float.NaN;

        for (String name : fieldNames) {
            try {
                Field f = target.getClass().getField(name);
                Object v = f.get(target);
                if (v instanceof Float fv) return fv;
                if (v instanceof Number n) return n.floatValue();
            } catch (Throwable ignored) {}

            try {
                Method m = target.getClass().getMethod(name);
                Object v = m.invoke(target);
                if (v instanceof Float fv) return fv;
                if (v instanceof Number n) return n.floatValue();
            } catch (Throwable ignored) {}
        }

        return Float.NaN;
    }

    /**
     * Null covers a missing vector, a missing component or a non-numeric value, which lets the
     * caller move on to its next source.
     */
    private static Float readVectorComponent(Object target, String vectorFieldName, String componentFieldName) {
        if (target == null) return null;

        try {
            Field vf = target.getClass().getField(vectorFieldName);
            Object vec = vf.get(target);
            if (vec == null) return null;

            Field cf = vec.getClass().getField(componentFieldName);
            Object v = cf.get(vec);
            if (v instanceof Float fv) return fv;
            if (v instanceof Number n) return n.floatValue();
        } catch (Throwable ignored) {}

        return null;
    }

    /**
     * Takes the first non-null of playerInput or input on the given object and sums its direction
     * flags as readSignedAxisFromBooleans does; returns NaN only when no nested object is found.
     */
    private static float readDirectionalIntentFromNested(Object input, boolean forwardAxis) {
        if (input == null) {
            return Float.NaN;
        }

        Object nested = null;
        for (String fieldName : new String[]{"playerInput", "input"}) {
            try {
                Field f = input.getClass().getField(fieldName);
                nested = f.get(input);
                if (nested != null) {
                    break;
                }
            } catch (Throwable ignored) {
            }
        }

        if (nested == null) {
            return Float.NaN;
        }

        boolean forward = readBoolean(nested, "forward", "pressingForward", "up");
        boolean back = readBoolean(nested, "backward", "pressingBack", "down");
        boolean left = readBoolean(nested, "left", "pressingLeft");
        boolean right = readBoolean(nested, "right", "pressingRight");

        if (forwardAxis) {
            return (forward ? 1.0f : 0.0f) + (back ? -1.0f : 0.0f);
        }

        return (left ? -1.0f : 0.0f) + (right ? 1.0f : 0.0f);
    }

    /**
     * For each name, a field is tried and then a no-arg method, and the first Boolean found wins;
     * returns false when target is null or nothing matches.
     */
    public static boolean readBoolean(Object target, String... fieldNames) {
        if (target == null) return false;

        for (String name : fieldNames) {
            try {
                Field f = target.getClass().getField(name);
                Object v = f.get(target);
                if (v instanceof Boolean b) return b;
            } catch (Throwable ignored) {}

            try {
                Method m = target.getClass().getMethod(name);
                Object v = m.invoke(target);
                if (v instanceof Boolean b) return b;
            } catch (Throwable ignored) {}
        }

        return false;
    }

    private ClientKeybinds() {
    }
}
