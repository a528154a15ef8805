// Stand-in for Minecraft's Player, with the LivingEntity members used.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Abilities abilities = new Abilities();
    public int totalExperience;
    public float xxa, zza;

    public Abilities getAbilities() { return abilities; }
    /**
     * Fixed false in this stub, unlike Minecraft.
     */
    public boolean isFallFlying() { return false; }
    public boolean onClimbable() { return false; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    /**
     * Only the total changes here; Minecraft also updates the level and progress.
     */
    public void giveExperiencePoints(int points) { totalExperience = Math.max(0, totalExperience + points); }

    public static class Abilities { public boolean flying; }
}
