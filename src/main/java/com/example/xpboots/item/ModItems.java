/*
 * Holds the deferred item register for the xpboots namespace and the boots entry. The supplier
 * builds an XpBootsItem only when the register fires, with a stack size of one, 481 durability,
 * fire resistance and rare rarity.
 */
package com.example.xpboots.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("xpboots");

    public static final DeferredItem<Item> XP_BOOTS = ITEMS.register(
            "xp_boots",
            () -> new XpBootsItem(new Item.Properties()
                    .stacksTo(1)
                    .durability(481)
                    .fireResistant()
                    .rarity(Rarity.RARE))
    );

    private ModItems() {
    }
}
