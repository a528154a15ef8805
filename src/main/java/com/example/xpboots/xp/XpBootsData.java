/*
 * Stores deposited XP as an int in the stack's custom data and derives from it a level from 1 to
 * 10, through thresholds that grow quadratically.
 */
package com.example.xpboots.xp;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class XpBootsData {

    private static final String STORED_XP = "StoredXp";
    public static final int MAX_LEVEL = 10;

    private XpBootsData() {
    }

    public static int getStoredXp(ItemStack stack) {
        // A stack with no custom data, or with no such key, reads as 0, so fresh boots are level 1
        // with 0 stored.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt(STORED_XP);
    }

    public static void addStoredXp(ItemStack stack, int points) {
        int stored = getStoredXp(stack) + points;
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(STORED_XP, stored));
    }

    /** The highest level whose threshold, 0, 100, 300 ... 4500, the stored XP reaches. */
    public static int getLevel(ItemStack stack) {
        int stored = getStoredXp(stack);
        int level = 1;
        // With 299 stored, threshold(3) is 300, so the loop stops at level 2.
        while (level < MAX_LEVEL && threshold(level + 1) <= stored) {
            level++;
        }
        return level;
    }

    public static int getXpToNextLevel(ItemStack stack) {
        int level = getLevel(stack);
        // 300 stored is level 3, so this gives 600 - 300 = 300; at level 10 it gives 0.
        return level < MAX_LEVEL ? threshold(level + 1) - getStoredXp(stack) : 0;
    }

    private static int threshold(int level) {
        // Reaching level n+1 costs 100·n more than reaching level n.
        return 50 * level * (level - 1);
    }
}
