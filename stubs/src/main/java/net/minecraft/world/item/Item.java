// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

public class Item {
    public Item(Properties properties) {}

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
    public ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean innerModel) { return null; }

    public interface TooltipContext { TooltipContext EMPTY = new TooltipContext() {}; }

    /**
     * Every setter ignores its argument and returns this, unlike Minecraft.
     */
    public static class Properties {
        public Properties stacksTo(int size) { return this; }
        public Properties durability(int damage) { return this; }
        public Properties fireResistant() { return this; }
        public Properties rarity(Rarity rarity) { return this; }
    }
}
