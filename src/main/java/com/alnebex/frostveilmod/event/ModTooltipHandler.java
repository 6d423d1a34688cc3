/*
 * Adds extra tooltip lines through separate ItemTooltipEvent handlers, and each handler returns
 * early unless the stack is the item type it serves. The salad and the skill scroll get fixed
 * description lines. Swords and digging tools lose their vanilla attribute lines. In their place
 * come a recomputed attack damage figure, a crit chance and crit damage line, optional buff lines
 * and an enchantment line, built from the item's modifiers, the viewer's skill tree, active
 * effects and the crit enchantment level. Damageable armor gets a durability line under its name.
 */
package com.alnebex.frostveilmod.event;

import com.alnebex.frostveilmod.item.ModEnchantments;
import com.alnebex.frostveilmod.item.ModItems;
import com.alnebex.frostveilmod.item.ModMobEffects;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.ModSkillEffects;
import com.alnebex.frostveilmod.skill.SkillBranch;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "thefrostveilmod")
public class ModTooltipHandler {

    @SubscribeEvent
    public static void onSaladTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Comparing references works because each registered item is a single shared instance.
        if (stack.getItem() != ModItems.WINTER_BERRY_SALAD.get())
            return;

        // These lines restate the salad's food effect: CRIT_BUFF at amplifier 0 is counted as 5%
        // further down this class, and 3600 ticks at 20 per second is 180 seconds.
        event.getToolTip().add(Component.literal("+5% Critical Hit Chance")
                .withStyle(ChatFormatting.GOLD));
        event.getToolTip().add(
                Component.literal("Duration: 180s").withStyle(ChatFormatting.GRAY));
    }

    @SubscribeEvent
    public static void onSkillScrollTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.getItem() != ModItems.SKILL_SCROLL.get())
            return;

        event.getToolTip().add(Component.literal("Right-click to instantly gain 1 Skill Point")
                .withStyle(ChatFormatting.AQUA));
    }

    @SubscribeEvent
    public static void onEnchantmentDescriptionTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Swords and digging tools get this line from onItemTooltip instead
        if (stack.getItem() instanceof SwordItem || stack.getItem() instanceof DiggerItem)
            return;

        // Without registry access the enchantment holder can't be resolved, so the line is left
        // out instead of failing.
        if (event.getContext() == null || event.getContext().registries() == null)
            return;

        var registry = event.getContext().registries().lookupOrThrow(Registries.ENCHANTMENT);
        // CRIT is only a key for a data-driven enchantment, so the lookup is empty when nothing is
        // registered under it, and then no line is shown.
        Optional<Holder.Reference<Enchantment>> enchantHolder = registry.get(ModEnchantments.CRIT);
        if (enchantHolder.isEmpty())
            return;

        int level = stack.getEnchantmentLevel(enchantHolder.get());
        if (level <= 0)
            return;

        float bonus = ModCombatEvents.getEnchantmentCritBonus(level);
        // Turns the fractional bonus into a whole percent: a bonus of 0.04 becomes 4, and rounding
        // stops float error such as 0.0399 from showing as 3.
        int bonusPercent = Math.round(bonus * 100.0F);
        String description = String.format("+%d%% Critical Hit Chance", bonusPercent);
        event.getToolTip().add(Component.literal(description).withStyle(ChatFormatting.GRAY));
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        List<Component> tooltip = event.getToolTip();

        if (stack.getItem() instanceof SwordItem || stack.getItem() instanceof DiggerItem) {
            // Remove the vanilla attribute lines and blank lines, as worded in the client's language
            String mainHand = Component.translatable("item.modifiers.mainhand").getString();
            String offHand = Component.translatable("item.modifiers.offhand").getString();
            String attackDamage = Component.translatable(Attributes.ATTACK_DAMAGE.value().getDescriptionId()).getString();
            String attackSpeed = Component.translatable(Attributes.ATTACK_SPEED.value().getDescriptionId()).getString();
            // The match is a substring test on the flattened text, so every blank line and any
            // line that merely contains one of these phrases is dropped. This runs before the new
            // lines are appended, so they are kept.
            tooltip.removeIf(line -> {
                String text = line.getString().trim();
                return text.isEmpty() || text.contains(mainHand) || text.contains(offHand)
                        || text.contains(attackDamage) || text.contains(attackSpeed);
            });

            if (stack.isDamageableItem()) {
                tooltip.add(buildDurabilityComponent(stack));
            }

            // Calculate base vanilla damage (usually 1.0 for empty hand if no modifiers found)
            double totalDamage = 1.0;
            // Reads the attribute-modifier component, or an empty one if it is absent, and adds
            // each main-hand attack damage modifier's amount directly to the base. One modifier of
            // 5.0 gives 6.0.
            ItemAttributeModifiers attributeComponent = stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS,
                    ItemAttributeModifiers.EMPTY);
            for (ItemAttributeModifiers.Entry entry : attributeComponent.modifiers()) {
                if (entry.attribute().is(Attributes.ATTACK_DAMAGE)
                        && entry.slot().test(EquipmentSlot.MAINHAND)) {
                    totalDamage += entry.modifier().amount();
                }
            }

            // Fetch the viewer's skill tree data
            Player viewer = event.getEntity();
            // With no viewing player, the shared default skill data is used in its place.
            SkillTreeData skillData = viewer != null ? viewer.getData(ModAttachments.SKILL_TREE_DATA)
                    : SkillTreeData.DEFAULT;

            // Combat node 0 -> +0.5 Attack Damage
            if (ModSkillEffects.hasNode(skillData, SkillBranch.COMBAT, 0)) {
                totalDamage += 0.5;
            }

            // Combat node 1 -> +10% Attack Damage
            if (ModSkillEffects.hasNode(skillData, SkillBranch.COMBAT, 1)) {
                // This runs after the flat +0.5, so the percentage also scales that bonus. A total
                // of 6.0 with only node 1 becomes 6.6.
                totalDamage *= 1.10;
            }

            // Detect active status effects
            MobEffectInstance critBuffInstance = viewer != null ? viewer.getEffect(ModMobEffects.CRIT_BUFF) : null;
            boolean hasCritChanceBuff = critBuffInstance != null;
            MobEffectInstance critDamageBuffInstance = viewer != null ? viewer.getEffect(ModMobEffects.CRIT_DAMAGE_BUFF) : null;
            boolean hasCritDamageBuff = critDamageBuffInstance != null;

            // Add standard damage line with clean formatting
            String damageText = String.format(" %.1f Attack Damage", totalDamage);
            tooltip.add(Component.literal(damageText).withStyle(ChatFormatting.DARK_GREEN));

            // Add critical hit chance line
            float chance = ModCombatEvents.getCritChanceForStack(stack);

            // Combat side node 0 -> +2% Crit Chance
            if (skillData.hasSideNode(SkillBranch.COMBAT, 0)) {
                chance += ModSkillEffects.SIDE_NODE_CRIT_CHANCE_BONUS;
            }

            int enchantLevel = 0;
            // Unlike onEnchantmentDescriptionTooltip, missing registries here only leave the
            // enchantment level at 0 rather than ending the handler, so the damage and chance
            // lines still appear.
            if (event.getContext() != null && event.getContext().registries() != null) {
                var registry = event.getContext().registries().lookupOrThrow(Registries.ENCHANTMENT);
                Optional<Holder.Reference<Enchantment>> enchantHolder = registry.get(ModEnchantments.CRIT);
                if (enchantHolder.isPresent()) {
                    enchantLevel = stack.getEnchantmentLevel(enchantHolder.get());
                    chance += ModCombatEvents.getEnchantmentCritBonus(enchantLevel);
                }
            }

            // Buffs are shown unless the Alt key is held
            boolean showBuffs = !Screen.hasAltDown();

            // Add potion/effect bonuses to base crit chance if shown
            if (hasCritChanceBuff && showBuffs) {
                // Each amplifier step adds 0.05: amplifier 0 gives 0.05 and amplifier 1 gives
                // 0.10.
                chance += 0.05F * (critBuffInstance.getAmplifier() + 1);
            }

            // 1.5 is the base crit multiplier, and each step of the crit damage buff's amplifier
            // adds 0.15, so amplifier 1 gives 1.8.
            float critMultiplier = 1.5F;
            if (hasCritDamageBuff && showBuffs) {
                critMultiplier += 0.15F * (critDamageBuffInstance.getAmplifier() + 1);
            }

            // The whole crit line is skipped when the summed chance is zero or less. With damage
            // 6.6 and multiplier 1.5, it shows 9.9 crit damage.
            if (chance > 0) {
                int chancePercent = Math.round(chance * 100.0F);
                double critDamage = totalDamage * critMultiplier;
                String critText = String.format(" %d%% Critical Hit Chance (%.1f Crit Damage)", chancePercent,
                        critDamage);
                tooltip.add(Component.literal(critText).withStyle(ChatFormatting.GOLD));
            }

            // Add hidden/active detailed buffs if showing
            if (showBuffs) {
                if (hasCritChanceBuff) {
                    // Recomputed from the amplifier rather than read from chance, because chance
                    // also holds the base, skill and enchantment parts.
                    int bonusPercent = Math.round(0.05F * (critBuffInstance.getAmplifier() + 1) * 100.0F);
                    String critChanceBuffText = String.format(" +%d%% Crit Chance (Buff)", bonusPercent);
                    tooltip.add(Component.literal(critChanceBuffText).withStyle(ChatFormatting.LIGHT_PURPLE));
                }
                if (hasCritDamageBuff) {
                    // Derived back from the multiplier, which only the buff raises here, so a
                    // multiplier of 1.8 yields 30.
                    int bonusPercent = Math.round((critMultiplier - 1.5F) * 100.0F);
                    String critDamageBuffText = String.format(" +%d%% Crit Damage (Buff)", bonusPercent);
                    tooltip.add(Component.literal(critDamageBuffText).withStyle(ChatFormatting.LIGHT_PURPLE));
                }
            } else if (hasCritChanceBuff || hasCritDamageBuff) {
                tooltip.add(Component.literal(" Release [Alt] to view active buffs").withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
            }

            // Swords and digging tools get their enchantment line here, with the (Enchantment)
            // suffix, because onEnchantmentDescriptionTooltip skips them.
            if (enchantLevel > 0) {
                float enchantBonus = ModCombatEvents.getEnchantmentCritBonus(enchantLevel);
                int enchantBonusPercent = Math.round(enchantBonus * 100.0F);
                String enchantDescription = String.format("+%d%% Critical Hit Chance (Enchantment)", enchantBonusPercent);
                tooltip.add(Component.literal(enchantDescription).withStyle(ChatFormatting.GRAY));
            }
        } else if (stack.getItem() instanceof ArmorItem && stack.isDamageableItem()) {
            // Add durability under the name for armor
            tooltip.add(1, buildDurabilityComponent(stack));
        }
    }

    /**
     * Remaining durability is the maximum minus damage taken: a maximum of 363 with 13 damage
     * shows "Durability: 350 / 363", while an undamaged item shows only the maximum. Armor inserts
     * this line at index 1, just below the name at index 0.
     */
    private static Component buildDurabilityComponent(ItemStack stack) {
        int maxDamage = stack.getMaxDamage();
        int currentDamage = maxDamage - stack.getDamageValue();
        String durabilityText = stack.isDamaged()
                ? String.format("Durability: %d / %d", currentDamage, maxDamage)
                : String.format("Durability: %d", maxDamage);
        return Component.literal(durabilityText).withStyle(ChatFormatting.DARK_AQUA);
    }
}
