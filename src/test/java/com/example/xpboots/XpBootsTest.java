/*
 * JUnit tests that drive the mod end to end through the Main harness. Each test gets its own Main
 * and feeds it action lines such as wear, xp, air, jump, tick and slash commands. Each then
 * compares the printed replies, sounds, motion, payloads sent to the client and HUD changes.
 * Together the tests cover registration at boot, deposits and their refusals, level thresholds,
 * extra jumps, the sprint dash, skyfall, armor bonuses and gamepad buttons.
 */
package com.example.xpboots;

import static org.junit.jupiter.api.Assertions.*;

import com.example.xpboots.item.ModItems;
import com.example.xpboots.xp.XpBootsData;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class XpBootsTest {
    private final Main game = new Main();

    private String play(String... lines) {
        StringBuilder printed = new StringBuilder();
        // The prints from every line are joined, so an assertion sees the whole sequence in order.
        for (String line : lines) printed.append(game.act(line));
        return printed.toString();
    }

    @Test
    void bootRegistersItemSoundsPayloadsAndDashKey() {
        assertEquals("[xpboots:xp_boots]", game.registries.registries.get(Registries.ITEM).keySet().toString());
        assertEquals("[xpboots:dash, xpboots:bubble, xpboots:icecrack]", game.registries.registries.get(Registries.SOUND_EVENT).keySet().toString());
        assertEquals(4, PayloadRegistrar.HANDLERS.size());
        assertEquals("key.xpboots.dash " + GLFW.GLFW_KEY_V, game.keyMappings.mappings.get(0).name + " " + game.keyMappings.mappings.get(0).key);
    }

    @Test
    void depositThenTooltip() {
        // With 350 XP, depositing 300 reaches the 300 threshold exactly: level 3, with 50 XP left.
        assertEquals("Stored 300 XP: level 3, 300 XP stored\n", play("wear", "xp 350", "/xpboots deposit 300"));
        assertEquals(50, game.server.totalExperience);
        // 600 for level 4 minus 300 stored gives the 300 to the next level.
        assertEquals("""
                Level 3/10
                Stored XP: 300
                300 XP to the next level
                Unlocked: Sprint dash: double-tap sprint (cooldown 2s)
                +1 Armor Toughness (total 4)
                +0.10 Knockback Resistance (total 0.20)
                Store XP with /xpboots deposit <points>
                """, play("tooltip"));
    }

    @Test
    void depositRefusedWithoutBootsXpOrRoom() {
        // The no-boots check wins even when the player has plenty of XP.
        assertEquals("You are not wearing XP Boots\n", play("xp 5000", "/xpboots deposit 10"));
        assertEquals("Cannot store 5001 XP: you have only 5000\n", play("wear", "/xpboots deposit 5001"));
        // 4500 reaches level 10, so the further deposit is refused and 500 XP stays with the
        // player.
        play("/xpboots deposit 4500");
        assertEquals("Your XP Boots are already at level 10\n", play("/xpboots deposit 1"));
        assertEquals(500, game.server.totalExperience);
        assertTrue(play("tooltip").contains("Max level reached\nUnlocked: Dash cooldown 1s, skyfall 2s\n+2 Armor Toughness (total 5)\n+0.20 Knockback Resistance (total 0.30)"));
    }

    @Test
    void levelThresholdsAtTheirEdges() {
        ItemStack boots = new ItemStack(ModItems.XP_BOOTS.get());
        // The amounts add up on one stack: 99 is 1 short of level 2, 100 is level 2 with 200 to
        // go, 4499 is 1 short of level 10, 4500 is level 10, and 5500 stays at level 10.
        for (int[] step : new int[][] {{99, 1, 1}, {1, 2, 200}, {4399, 9, 1}, {1, 10, 0}, {1000, 10, 0}}) {
            XpBootsData.addStoredXp(boots, step[0]);
            assertEquals(step[1] + " " + step[2], XpBootsData.getLevel(boots) + " " + XpBootsData.getXpToNextLevel(boots));
        }
    }

    @Test
    void extraJumpInMidAirUntilLanding() {
        assertEquals("", play("wear", "xp 1000", "move 1 0", "jump"));
        // Level 1 allows one extra jump: y is set to 0.6 and the forward input adds 0.3 to z.
        assertEquals("sound xpboots:bubble\nmotion (0.000, 0.600, 0.300)\n", play("air", "jump"));
        assertEquals("", play("jump"));
        // Landing plus one player tick resets the count; the kept z of 0.3 plus 0.3 gives 0.6.
        assertEquals("sound xpboots:bubble\nmotion (0.000, 0.600, 0.600)\n", play("ground", "tick", "air", "jump"));
        play("/xpboots deposit 1000", "ground", "tick", "air");
        // Depositing 1000 reached level 5, which allows two extra jumps, so two bubbles split the
        // output into three parts.
        assertEquals(3, play("jump", "jump", "jump").split("bubble").length);
    }

    @Test
    void sprintDashOnDoubleTapWithCooldownOnHud() {
        play("wear", "xp 300", "/xpboots deposit 100");
        assertEquals("", play("sprint", "sprint"));
        play("/xpboots deposit 200");
        // Two sprint taps separated by 6 idle ticks do not count as a double tap.
        assertEquals("", play("sprint", "tick 6", "sprint", "tick 8"));
        // Level 3 gets no cooldown cut, so the cooldown is 40 ticks, shown as 2.0s.
        assertEquals("to client: DashCooldownS2CPayload[dashType=0, cooldownTicks=40]\nsound xpboots:dash\nmotion (0.000, 0.000, 1.200)\nhud: Dash: 2.0s\n", play("sprint", "sprint"));
        // Taps during the cooldown are refused, so each two-tick tap only lowers the HUD by 0.1s,
        // until the line disappears at 0.
        assertEquals("hud: Dash: 1.9s\nhud: Dash: 1.8s\nhud: Dash: 1.0s\nhud: nothing\n", play("sprint", "sprint", "tick 16", "tick 20"));
        assertTrue(play("sprint", "sprint").contains("sound xpboots:dash"));
    }

    @Test
    void skyfallByDashKeyOrSneakInMidAir() {
        play("wear", "xp 600", "/xpboots deposit 300", "air");
        assertEquals("", play("dash"));
        play("/xpboots deposit 300");
        assertEquals("", play("ground", "dash", "sneak"));
        // 600 stored is level 4, which unlocks skyfall with a 60-tick cooldown.
        assertEquals("to client: DashCooldownS2CPayload[dashType=1, cooldownTicks=60]\nsound xpboots:icecrack\nmotion (0.000, -2.000, 0.000)\nhud: Skyfall: 3.0s\n", play("air", "dash"));
        assertTrue(play("tick 60", "sneak").contains("sound xpboots:icecrack"));
    }

    @Test
    void armorBonusesFromLevels2And6() {
        play("wear", "xp 1500");
        assertEquals("", play("attributes"));
        play("/xpboots deposit 100");
        assertEquals("armor_toughness +1.0 ADD_VALUE FEET\nknockback_resistance +0.1 ADD_VALUE FEET\n", play("attributes"));
        // 1500 in total is the level 6 threshold, which doubles both bonuses.
        play("/xpboots deposit 1400");
        assertEquals("armor_toughness +2.0 ADD_VALUE FEET\nknockback_resistance +0.2 ADD_VALUE FEET\n", play("attributes"));
    }

    @Test
    void gamepadButtonsActAsKeysWithCooldownsShortenedAtLevel10() {
        // Level 10 cuts both cooldowns by 20 ticks, so the dash takes 20 and skyfall 40.
        play("wear", "xp 4500", "/xpboots deposit 4500", "air");
        assertTrue(play("pad jump").contains("sound xpboots:bubble"));
        assertTrue(play("pad sprint", "pad sprint").contains("cooldownTicks=20]\nsound xpboots:dash"));
        assertTrue(play("pad sneak").contains("cooldownTicks=40]\nsound xpboots:icecrack"));
    }
}
