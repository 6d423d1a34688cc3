/*
 * Registers the mod's items through one deferred item register: crafting materials, the skill
 * scroll, two tiers of tools, a four-piece armor set and two foods. Tools get attack damage and
 * speed modifiers from their tier plus per-item values. The armor pieces share one material but
 * each sets its own durability, and the berries double as the item that places the bush block.
 * Each DeferredItem resolves only after ITEMS is registered on the mod event bus.
 */
package com.alnebex.frostveilmod.item;

import com.alnebex.frostveilmod.block.ModBlocks;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("thefrostveilmod");

    public static final DeferredItem<Item> ALNEBEX_BAR = ITEMS.registerSimpleItem("alnebex_bar", new Item.Properties());
    public static final DeferredItem<Item> RAW_ALNEBEX = ITEMS.registerSimpleItem("raw_alnebex", new Item.Properties());
    public static final DeferredItem<Item> FROST_IRON = ITEMS.registerSimpleItem("frost_iron", new Item.Properties());
    /**
     * Uncommon rarity colors the scroll's name yellow.
     */
    public static final DeferredItem<SkillScrollItem> SKILL_SCROLL = ITEMS.register("skill_scroll", () -> new SkillScrollItem(new Item.Properties().rarity(Rarity.UNCOMMON)));

    /**
     * The 3 is added to the tier's attack bonus to form the main-hand damage modifier, which the
     * tooltip handler adds to its base of 1.0. The -2.4 lowers the player's base attack speed of
     * 4.0 to 1.6.
     */
    public static final DeferredItem<SwordItem> ALNEBEX_SWORD = ITEMS.register("alnebex_sword", () -> new SwordItem(ModToolTiers.ALNEBEX, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.ALNEBEX, 3, -2.4F))));
    public static final DeferredItem<PickaxeItem> ALNEBEX_PICKAXE = ITEMS.register("alnebex_pickaxe", () -> new PickaxeItem(ModToolTiers.ALNEBEX, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.ALNEBEX, 1.0F, -2.8F))));
    public static final DeferredItem<AxeItem> ALNEBEX_AXE = ITEMS.register("alnebex_axe", () -> new AxeItem(ModToolTiers.ALNEBEX, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.ALNEBEX, 6.0F, -3.1F))));
    public static final DeferredItem<ShovelItem> ALNEBEX_SHOVEL = ITEMS.register("alnebex_shovel", () -> new ShovelItem(ModToolTiers.ALNEBEX, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.ALNEBEX, 1.5F, -3.0F))));
    /**
     * The negative damage offset and the -1.0 speed give the hoe weak hits but a fast attack speed
     * of 3.0.
     */
    public static final DeferredItem<HoeItem> ALNEBEX_HOE = ITEMS.register("alnebex_hoe", () -> new HoeItem(ModToolTiers.ALNEBEX, new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.ALNEBEX, -2.0F, -1.0F))));

    /**
     * Uses the same damage and speed values as the alnebex tools, so any difference between the
     * two sets comes from the tier.
     */
    public static final DeferredItem<SwordItem> FROST_SWORD = ITEMS.register("frost_sword", () -> new SwordItem(ModToolTiers.FROST_IRON, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.FROST_IRON, 3, -2.4F))));
    public static final DeferredItem<PickaxeItem> FROST_PICKAXE = ITEMS.register("frost_pickaxe", () -> new PickaxeItem(ModToolTiers.FROST_IRON, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.FROST_IRON, 1.0F, -2.8F))));
    public static final DeferredItem<AxeItem> FROST_AXE = ITEMS.register("frost_axe", () -> new AxeItem(ModToolTiers.FROST_IRON, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.FROST_IRON, 6.0F, -3.1F))));

    /**
     * Durability is set for each piece here rather than taken from the armor material.
     */
    public static final DeferredItem<ArmorItem> ALNEBEX_HELMET = ITEMS.register("alnebex_helmet", () -> new ArmorItem(ModArmorMaterials.ALNEBEX_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(363)));
    public static final DeferredItem<ArmorItem> ALNEBEX_CHESTPLATE = ITEMS.register("alnebex_chestplate", () -> new ArmorItem(ModArmorMaterials.ALNEBEX_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(528)));
    public static final DeferredItem<ArmorItem> ALNEBEX_LEGGINGS = ITEMS.register("alnebex_leggings", () -> new ArmorItem(ModArmorMaterials.ALNEBEX_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties().durability(495)));
    public static final DeferredItem<ArmorItem> ALNEBEX_BOOTS = ITEMS.register("alnebex_boots", () -> new ArmorItem(ModArmorMaterials.ALNEBEX_ARMOR_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties().durability(429)));


    /**
     * As a BlockItem, using it on a block places the winter berry bush, and it is also edible,
     * with 2 nutrition and a saturation modifier of 0.1.
     */
    public static final DeferredItem<Item>  WINTER_BERRIES = ITEMS.register("winter_berries",
            () -> new BlockItem(ModBlocks.WINTER_BERRY_BUSH.get(),
                    new Item.Properties().food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1f).build())));

    /**
     * With probability 1.0, eating the salad always applies CRIT_BUFF at amplifier 0 for 3600
     * ticks, which is 180 seconds, and it leaves a bowl behind. The salad tooltip lines restate
     * these values.
     */
    public static final DeferredItem<Item> WINTER_BERRY_SALAD = ITEMS.register("winter_berry_salad",
            () -> new Item(new Item.Properties()
                    .food(new FoodProperties.Builder()
                            .nutrition(6)
                            .saturationModifier(0.6f)
                            .effect(() -> new MobEffectInstance(ModMobEffects.CRIT_BUFF, 3600, 0), 1.0f)
                            .usingConvertsTo(Items.BOWL)
                            .build())));
}
