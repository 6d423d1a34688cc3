/*
 * Registers the mod's single armor material through a deferred register, setting per-slot defense,
 * enchantability, equip sound, repair ingredient, texture layer, toughness and knockback
 * resistance. The holder is bound only once ARMOR_MATERIALS has been registered on the mod event
 * bus, and the armor pieces in ModItems refer to it.
 */
package com.alnebex.frostveilmod.item;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "thefrostveilmod");

    /**
     * The repair ingredient is wrapped in a supplier, so ALNEBEX_BAR is read only when a repair is
     * checked, not while this material is built. The single layer names the armor texture in this
     * mod's namespace.
     */
    public static final Holder<ArmorMaterial> ALNEBEX_ARMOR_MATERIAL = ARMOR_MATERIALS.register("alnebex",
            () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), (map) -> {
                        // Defense points per piece add up to 20 for a full set: boots 3, leggings
                        // 6, chestplate 8 and helmet 3.
                        map.put(ArmorItem.Type.BOOTS, 3);
                        map.put(ArmorItem.Type.LEGGINGS, 6);
                        map.put(ArmorItem.Type.CHESTPLATE, 8);
                        map.put(ArmorItem.Type.HELMET, 3);
                    }),
                    15, // base enchantability
                    SoundEvents.ARMOR_EQUIP_DIAMOND, // equip sound
                    () -> Ingredient.of(ModItems.ALNEBEX_BAR.get()), // repair material
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("thefrostveilmod", "alnebex"))),
                    2.0F, // toughness
                    0.1F  // knockback resistance
            )
    );
}
