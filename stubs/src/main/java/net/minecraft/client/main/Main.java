// Stand-in for Minecraft and NeoForge around the mod: loads it, then plays one player from standard input.
package net.minecraft.client.main;

import com.example.xpboots.XpBootsMod;
import com.example.xpboots.item.ModItems;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mrcrayfish.controllable.client.binding.ButtonBindings;
import java.io.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Unlike Minecraft's launcher Main, which starts the full client, this class loads the mod on one
 * mod bus and one game bus and replays text actions against one local and one server player.
 */
public final class Main {
    private static final StringBuilder OUT = new StringBuilder();
    public final RegisterEvent registries = new RegisterEvent();
    public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();
    public final ServerPlayer server = new ServerPlayer();
    public final LocalPlayer client = new LocalPlayer();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private String hud = "", hudShown = "";

    public Main() {
        IEventBus modBus = BusBuilder.builder().build();
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        new XpBootsMod(modBus, Dist.CLIENT);
        modBus.post(registries);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(keyMappings);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        Minecraft.getInstance().player = null;
        for (int i = 0; i < 100; i++) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); // the title screen
        Minecraft.getInstance().player = client;
        PacketDistributor.server = server;
    }

    public static void print(String line) { OUT.append(line).append('\n'); }

    public String act(String line) {
        String[] word = line.trim().split("\\s+");
        Options keys = Minecraft.getInstance().options;
        ItemStack feet = server.getItemBySlot(EquipmentSlot.FEET);
        switch (word[0]) {
            case "wear" -> server.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.XP_BOOTS.get()));
            case "xp" -> server.giveExperiencePoints(Integer.parseInt(word[1]));
            case "air", "ground" -> {
                server.setOnGround(word[0].equals("ground"));
                client.setOnGround(server.onGround());
            }
            case "move" -> {
                client.zza = client.input.forwardImpulse = Float.parseFloat(word[1]);
                client.xxa = client.input.leftImpulse = Float.parseFloat(word[2]);
            }
            case "jump" -> press(keys.keyJump::setDown);
            case "sprint" -> press(keys.keySprint::setDown);
            case "sneak" -> press(keys.keyShift::setDown);
            case "dash" -> press(keyMappings.mappings.get(0)::setDown);
            case "pad" -> press(down -> Map.of("jump", ButtonBindings.JUMP, "sprint", ButtonBindings.SPRINT, "sneak", ButtonBindings.SNEAK).get(word[1]).down = down);
            case "tick" -> { for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) tick(); }
            case "tooltip" -> {
                List<Component> tooltip = new ArrayList<>();
                if (feet.getItem() != null) feet.getItem().appendHoverText(feet, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
                tooltip.forEach(c -> print(c.getString()));
            }
            case "attributes" -> NeoForge.EVENT_BUS.post(new ItemAttributeModifierEvent(feet)).modifiers.forEach(Main::print);
            default -> {
                try {
                    if (!line.startsWith("/")) throw new CommandSyntaxException("Unknown action: " + line);
                    commands.execute(line.substring(1), new CommandSourceStack(server));
                } catch (CommandSyntaxException e) {
                    print(e.getMessage());
                }
            }
        }
        Vec3 motion = server.getDeltaMovement();
        if (server.hurtMarked) print(String.format(Locale.ROOT, "motion (%.3f, %.3f, %.3f)", motion.x() + 0, motion.y(), motion.z()));
        server.hurtMarked = false;
        if (!hud.equals(hudShown)) print("hud: " + ((hudShown = hud).isEmpty() ? "nothing" : hud));
        String printed = OUT.toString();
        OUT.setLength(0);
        return printed;
    }

    private void press(Consumer<Boolean> key) {
        key.accept(true);
        tick();
        key.accept(false);
        tick();
    }

    /**
     * One tick runs the client tick, packet delivery, server player tick and GUI render in turn on
     * one thread, whereas the game ticks server and client separately.
     */
    private void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        for (Runnable delivery; (delivery = PacketDistributor.IN_FLIGHT.poll()) != null; ) delivery.run();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(server));
        hud = String.join(" | ", NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics())).getGuiGraphics().drawn);
        server.level().gameTime++;
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) System.out.print(game.act(line));
    }
}
