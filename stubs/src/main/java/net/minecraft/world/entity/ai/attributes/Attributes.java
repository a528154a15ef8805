// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * Plain strings here, where Minecraft uses attribute holders.
     */
    public static final String ARMOR_TOUGHNESS = "armor_toughness";
    public static final String KNOCKBACK_RESISTANCE = "knockback_resistance";
}
