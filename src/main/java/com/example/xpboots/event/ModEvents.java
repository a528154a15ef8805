/*
 * Server side of the boots: a /xpboots deposit command moves player XP into the worn boots, three
 * request handlers perform the extra jump, horizontal dash and skyfall that the boots' level
 * unlocks, and an attribute hook adds armor bonuses. Per-player state sits in two static maps
 * keyed by UUID. One holds the extra jumps used since landing and is cleared by the player tick
 * handler. The other holds when each dash type is ready again. Dash cooldowns are enforced here
 * and sent to the client with DashCooldownS2CPayload.
 */
package com.example.xpboots.event;

import com.example.xpboots.item.XpBootsItem;
import com.example.xpboots.net.payload.DashCooldownS2CPayload;
import com.example.xpboots.registry.ModSounds;
import com.example.xpboots.xp.XpBootsData;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ModEvents {

    private static final Map<UUID, Integer> EXTRA_JUMPS_USED = new HashMap<>();
    /** Game time at which each dash type is ready again, by DashCooldownS2CPayload's type. */
    private static final Map<UUID, long[]> DASH_READY_AT = new HashMap<>();

    private ModEvents() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // integer(1) makes Brigadier reject zero and negative amounts before deposit runs.
        event.getDispatcher().register(Commands.literal("xpboots").then(Commands.literal("deposit")
                .then(Commands.argument("points", IntegerArgumentType.integer(1))
                        .executes(ctx -> deposit(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "points"))))));
    }

    private static int deposit(CommandSourceStack source, int points) throws CommandSyntaxException {
        ServerPlayer sp = source.getPlayerOrException();
        ItemStack boots = sp.getItemBySlot(EquipmentSlot.FEET);
        int level = bootsLevel(boots);
        // The checks run in this order, so with no boots and too little XP the reply is no_boots.
        // The max check refuses only boots already at level 10, not a deposit that would carry
        // them past it.
        String refusal = level == 0 ? "command.xpboots.deposit.no_boots"
                : sp.totalExperience < points ? "command.xpboots.deposit.not_enough_xp"
                : level >= XpBootsData.MAX_LEVEL ? "command.xpboots.deposit.max_level" : null;
        if (refusal != null) {
            source.sendFailure(Component.translatable(refusal, points, sp.totalExperience));
            return 0;
        }
        sp.giveExperiencePoints(-points);
        XpBootsData.addStoredXp(boots, points);
        // The supplier reads level and stored XP after the add, so the reply shows the new values:
        // 300 into empty boots reports level 3 and 300 stored.
        source.sendSuccess(() -> Component.translatable("command.xpboots.deposit.success", points, XpBootsData.getLevel(boots), XpBootsData.getStoredXp(boots)), false);
        return 1;
    }

    /**
     * Extra jumps are allowed between landings: one below level 5 and two from level 5, and none
     * while grounded, flying or gliding.
     */
    public static void handleExtraJumpRequest(ServerPlayer sp, float forward, float strafe) {
        int level = bootsLevel(sp);
        int used = EXTRA_JUMPS_USED.getOrDefault(sp.getUUID(), 0);
        if (level == 0 || sp.onGround() || sp.getAbilities().flying || sp.isFallFlying() || used >= (level >= 5 ? 2 : 1)) {
            return;
        }
        EXTRA_JUMPS_USED.put(sp.getUUID(), used + 1);
        // (strafe, forward) turned by the yaw, as vanilla moveRelative does.
        double yaw = Math.toRadians(sp.getYRot());
        double sin = Math.sin(yaw);
        double cos = Math.cos(yaw);
        Vec3 motion = sp.getDeltaMovement();
        // Vertical speed is set to 0.6, not added, so a fall is cancelled. The horizontal push of
        // 0.3 adds to the current motion: at yaw 0, forward 1 and strafe 0, x gains 0 and z gains
        // 0.3.
        sp.setDeltaMovement(new Vec3(motion.x() + 0.3D * (strafe * cos - forward * sin), 0.6D, motion.z() + 0.3D * (forward * cos + strafe * sin)));
        // Clearing the fall distance spares the player damage from the fall before this jump.
        sp.fallDistance = 0.0F;
        // hurtMarked makes the server send the new velocity to the client.
        sp.hurtMarked = true;
        sp.playSound(ModSounds.BUBBLE.get(), 1.0F, 1.0F);
    }

    public static void handleHorizontalDashRequest(ServerPlayer sp) {
        int level = bootsLevel(sp);
        // startCooldown comes last in the chain, so a request refused for level or flight state
        // never starts a cooldown.
        if (level < 3 || sp.getAbilities().flying || sp.isFallFlying() || !startCooldown(sp, DashCooldownS2CPayload.TYPE_HORIZONTAL, 40, level)) {
            return;
        }
        double yaw = Math.toRadians(sp.getYRot());
        // Replaces horizontal motion with 1.2 toward the facing yaw and keeps the vertical motion:
        // yaw 0 gives z 1.2, and yaw 90 gives x -1.2.
        sp.setDeltaMovement(new Vec3(-Math.sin(yaw) * 1.2D, sp.getDeltaMovement().y(), Math.cos(yaw) * 1.2D));
        sp.hurtMarked = true;
        sp.playSound(ModSounds.DASH.get(), 1.0F, 1.0F);
    }

    public static void handleSkyfallRequest(ServerPlayer sp) {
        int level = bootsLevel(sp);
        if (level < 4 || sp.onGround() || sp.getAbilities().flying || sp.isFallFlying() || sp.isInWater()
                || !startCooldown(sp, DashCooldownS2CPayload.TYPE_SKYFALL, 60, level)) {
            return;
        }
        sp.setDeltaMovement(new Vec3(0.0D, -2.0D, 0.0D));
        sp.hurtMarked = true;
        sp.playSound(ModSounds.ICECRACK.get(), 1.0F, 1.0F);
    }

    /** False while cooling down; else starts the cooldown and tells the client. */
    private static boolean startCooldown(ServerPlayer sp, int dashType, int baseTicks, int level) {
        long now = sp.level().getGameTime();
        // Created on first use, with both types ready from game time 0.
        long[] readyAt = DASH_READY_AT.computeIfAbsent(sp.getUUID(), id -> new long[2]);
        if (now < readyAt[dashType]) {
            return false;
        }
        // Takes five ticks off per level above 6, so level 10 cuts the dash from 40 to 20 ticks
        // and skyfall from 60 to 40.
        int ticks = baseTicks - 5 * Math.max(0, level - 6);
        // The type is ready once game time reaches now + ticks: a dash started at time 100 with 40
        // ticks is free again at 140.
        readyAt[dashType] = now + ticks;
        PacketDistributor.sendToPlayer(sp, new DashCooldownS2CPayload(dashType, ticks));
        return true;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity().onGround()) {
            EXTRA_JUMPS_USED.remove(event.getEntity().getUUID());
        }
    }

    @SubscribeEvent
    public static void onItemAttributeModifiers(ItemAttributeModifierEvent event) {
        int level = bootsLevel(event.getItemStack());
        // Levels 2 to 5 add 1 armor toughness and 0.1 knockback resistance in the feet slot; level
        // 6 and up doubles both.
        if (level >= 2) {
            double steps = level >= 6 ? 2.0D : 1.0D;
            event.addModifier(Attributes.ARMOR_TOUGHNESS, bonus("toughness_bonus", steps), EquipmentSlotGroup.FEET);
            event.addModifier(Attributes.KNOCKBACK_RESISTANCE, bonus("knockback_bonus", steps * 0.1D), EquipmentSlotGroup.FEET);
        }
    }

    private static AttributeModifier bonus(String name, double amount) {
        return new AttributeModifier(ResourceLocation.fromNamespaceAndPath("xpboots", name), amount, AttributeModifier.Operation.ADD_VALUE);
    }

    private static int bootsLevel(ServerPlayer sp) {
        return bootsLevel(sp.getItemBySlot(EquipmentSlot.FEET));
    }

    /** 0 for any stack but XP boots. */
    private static int bootsLevel(ItemStack stack) {
        return stack.getItem() instanceof XpBootsItem ? XpBootsData.getLevel(stack) : 0;
    }
}
