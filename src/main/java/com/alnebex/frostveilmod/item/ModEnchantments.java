/*
 * Holds only a resource key for the crit enchantment. The enchantment is data-driven, so callers
 * look it up in the registries and must handle it being absent.
 */
package com.alnebex.frostveilmod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ModEnchantments {
    public static final ResourceKey<Enchantment> CRIT =
            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("thefrostveilmod", "crit"));

}
