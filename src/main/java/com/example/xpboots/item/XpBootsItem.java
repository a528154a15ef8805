/*
 * Defines the boots as netherite armor whose tooltip reports progress read from XpBootsData. It
 * shows the level out of MAX_LEVEL and the stored XP. It then shows either the XP to the next
 * level or a max-level line, followed by the current unlock and the toughness and knockback
 * bonuses derived from the level. Both appendHoverText overloads feed the same helper through a
 * Consumer, and the renderer always gets one fixed texture.
 */
package com.example.xpboots.item;

import com.example.xpboots.xp.XpBootsData;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class XpBootsItem extends ArmorItem {

    public XpBootsItem(Properties properties) {
        super(ArmorMaterials.NETHERITE, Type.BOOTS, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);
        addTooltipLines(stack, tooltip::add);
    }

    /**
     * Unlike the other overload, this one adds only the item's own lines and does not call super.
     */
    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        addTooltipLines(stack, tooltip::add);
    }

    @Override
    public ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean innerModel) {
        return ResourceLocation.fromNamespaceAndPath("xpboots", "textures/models/armor/cooling_boots_layer_1.png");
    }

    private static void addTooltipLines(ItemStack stack, Consumer<Component> tooltip) {
        int lvl = XpBootsData.getLevel(stack);
        int stored = XpBootsData.getStoredXp(stack);

        tooltip.accept(Component.translatable("tooltip.xpboots.level", lvl, XpBootsData.MAX_LEVEL).withStyle(ChatFormatting.AQUA));
        tooltip.accept(Component.translatable("tooltip.xpboots.stored_xp", stored).withStyle(ChatFormatting.GRAY));

        if (lvl < XpBootsData.MAX_LEVEL) {
            tooltip.accept(Component.translatable("tooltip.xpboots.next_level", XpBootsData.getXpToNextLevel(stack)).withStyle(ChatFormatting.DARK_AQUA));
        } else {
            tooltip.accept(Component.translatable("tooltip.xpboots.max_level").withStyle(ChatFormatting.GOLD));
        }

        // The unlock name is looked up under a key built from the level; for example, level 3
        // gives xpboots.unlock.level_3.
        tooltip.accept(Component.translatable("tooltip.xpboots.current_unlock", Component.translatable("xpboots.unlock.level_" + lvl)).withStyle(ChatFormatting.GREEN));

        // The bonuses step up at levels 2 and 6. At level 6, toughness is +2, shown with a total
        // of 3 + 2 = 5, and knockback is +0.20, shown with a total of 0.30.
        int toughnessBonus = 0;
        double kbBonus = 0.0D;
        if (lvl >= 2) {
            toughnessBonus += 1;
            kbBonus += 0.1D;
        }
        if (lvl >= 6) {
            toughnessBonus += 1;
            kbBonus += 0.1D;
        }

        if (toughnessBonus > 0) {
            tooltip.accept(Component.translatable(
                    "tooltip.xpboots.toughness_bonus",
                    toughnessBonus,
                    3 + toughnessBonus
            ).withStyle(ChatFormatting.BLUE));
        }

        if (kbBonus > 0.0D) {
            // Locale.ROOT keeps a dot as the decimal separator whatever the player's locale, so
            // 0.2 always reads 0.20.
            tooltip.accept(Component.translatable(
                    "tooltip.xpboots.knockback_bonus",
                    String.format(Locale.ROOT, "%.2f", kbBonus),
                    String.format(Locale.ROOT, "%.2f", 0.10D + kbBonus)
            ).withStyle(ChatFormatting.BLUE));
        }

        tooltip.accept(Component.translatable("tooltip.xpboots.command_hint").withStyle(ChatFormatting.DARK_GRAY));
    }
}
