// Stand-in for NeoForge's ItemAttributeModifierEvent.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    public final List<String> modifiers = new ArrayList<>();

    public ItemAttributeModifierEvent(ItemStack stack) { this.stack = stack; }
    public ItemStack getItemStack() { return stack; }
    /**
     * Only records a text line; Minecraft adds the modifier to the stack.
     */
    public boolean addModifier(String attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { return modifiers.add(attribute + " +" + modifier.amount() + " " + modifier.operation() + " " + slot); }
}
