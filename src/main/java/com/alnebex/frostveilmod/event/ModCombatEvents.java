/*
 * Replaces vanilla critical hits with a chance-based system. On each critical-hit check, four
 * sources are added into one chance: the held item's tier, the level of the mod's crit
 * enchantment, the crit buff effect and COMBAT side node 0. A single random roll against that
 * chance then decides the crit. A crit starts at a 1.5 damage multiplier and rises with the crit
 * damage buff. The two static helpers turn a stack and an enchantment level into chance fractions.
 * Each player's base attack speed is also set very high whenever they join a level.
 */
package com.alnebex.frostveilmod.event;

import com.alnebex.frostveilmod.advancement.ModAdvancementGrants;
import com.alnebex.frostveilmod.item.ModEnchantments;
import com.alnebex.frostveilmod.item.ModItems;
import com.alnebex.frostveilmod.item.ModMobEffects;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.ModSkillEffects;
import com.alnebex.frostveilmod.skill.SkillBranch;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

@EventBusSubscriber(modid = "thefrostveilmod")
public class ModCombatEvents {

    @SubscribeEvent
    public static void onPlayerJoinLevel(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Player player) {
            AttributeInstance attackSpeed = player.getAttribute(Attributes.ATTACK_SPEED);
            if (attackSpeed != null) {
                // With the base value at 1024, the attack cooldown recovers almost at once, so
                // every swing lands at full strength.
                attackSpeed.setBaseValue(1024.0);
            }
        }
    }

    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        Player player = event.getEntity();
        ItemStack stack = player.getMainHandItem();

        // --- WYLICZANIE BASE CRIT CHANCE ---
        float totalCritChance = getCritChanceForStack(stack);

        // Dodaj kryty z enchantów
        HolderLookup.RegistryLookup<Enchantment> registry = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // If the enchantment isn't in the registry, the Optional is empty and no enchantment bonus
        // is added.
        Optional<Holder.Reference<Enchantment>> enchantHolder = registry.get(ModEnchantments.CRIT);
        if (enchantHolder.isPresent()) {
            int level = stack.getEnchantmentLevel(enchantHolder.get());
            totalCritChance += getEnchantmentCritBonus(level);
        }

        // Dodaj efekt potion
        MobEffectInstance critBuffInstance = player.getEffect(ModMobEffects.CRIT_BUFF);
        if (critBuffInstance != null) {
            // Each amplifier step adds 5%, so amplifier 0 gives +0.05 and amplifier 1 gives +0.10.
            totalCritChance += 0.05F * (critBuffInstance.getAmplifier() + 1);
        }

        // Dodaj perk Zimnego Wojownika (COMBAT node 0)
        SkillTreeData skillData = player.getData(ModAttachments.SKILL_TREE_DATA);
        if (skillData.hasSideNode(SkillBranch.COMBAT, 0)) {
            totalCritChance += ModSkillEffects.SIDE_NODE_CRIT_CHANCE_BONUS;
        }

        // Reset vanilla logic
        if (event.isVanillaCritical()) {
            // The vanilla jump crit is cancelled so that only the roll below decides whether the
            // hit crits.
            event.setCriticalHit(false);
            event.setDamageMultiplier(1.0F);
        }

        // --- EFEKTYWNY CRIT ---
        if (totalCritChance > 0 && player.getRandom().nextFloat() < totalCritChance) {
            event.setCriticalHit(true);

            float damageMultiplier = 1.5F;
            MobEffectInstance critDamageInstance = player.getEffect(ModMobEffects.CRIT_DAMAGE_BUFF);
            if (critDamageInstance != null) {
                // Example: the damage buff at amplifier 1 raises the multiplier from 1.5 to 1.8.
                damageMultiplier += 0.15F * (critDamageInstance.getAmplifier() + 1);
            }

            event.setDamageMultiplier(damageMultiplier);

            // Crit particles and advancement
            if (!player.level().isClientSide()) {
                player.crit(event.getTarget());
                if (player instanceof ServerPlayer serverPlayer) {
                    ModAdvancementGrants.grant(serverPlayer, "land_critical_hit", "landed_critical_hit");
                }
            }
        }
    }

    public static float getEnchantmentCritBonus(int level) {
        // Level 0 or a negative level returns 0, and any level above 3 is capped at 0.10.
        if (level == 1) return 0.03f;
        if (level == 2) return 0.06f;
        if (level >= 3) return 0.10f;
        return 0f;
    }

    /**
     * Unlisted tiers fall through to the Alnebex tool check, and an empty hand gets 0.
     */
    public static float getCritChanceForStack(ItemStack stack) {
        Item item = stack.getItem();
        if (item instanceof TieredItem tieredItem) {
            Tier tier = tieredItem.getTier();
            if (tier == Tiers.WOOD) return 0.05f;
            if (tier == Tiers.STONE) return 0.07f;
            if (tier == Tiers.IRON) return 0.10f;
            if (tier == Tiers.GOLD) return 0.12f;
            if (tier == Tiers.DIAMOND) return 0.15f;
            if (tier == Tiers.NETHERITE) return 0.20f;
        }
        // A vanilla-tier tool returns above before reaching this check, so only items not matched
        // there can get 0.25 here.
        if (item == ModItems.ALNEBEX_SWORD.get() || item == ModItems.ALNEBEX_AXE.get() || item == ModItems.ALNEBEX_PICKAXE.get() || item == ModItems.ALNEBEX_SHOVEL.get() || item == ModItems.ALNEBEX_HOE.get()) {
            return 0.25f;
        }
        return 0f;
    }
}
