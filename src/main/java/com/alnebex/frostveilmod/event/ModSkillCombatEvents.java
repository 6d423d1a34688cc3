package com.alnebex.frostveilmod.event;

import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.ModSkillEffects;
import com.alnebex.frostveilmod.skill.SkillBranch;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.enchanting.GetEnchantmentLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

/**
 * Event handlers for the COMBAT skill branch.
 */
@EventBusSubscriber(modid = "thefrostveilmod")
public class ModSkillCombatEvents {

    /** Chance (0..1) that a melee hit applies movement slowdown. */
    private static final float FROSTBITE_CHANCE = 0.20f;

    /** Duration of the frostbite slowdown effect in ticks. */
    private static final int FROSTBITE_DURATION_TICKS = 60;

    /** The player who is currently killing an entity — used to track looting context. */
    private static ServerPlayer currentKiller = null;

    /**
     * Tracks the killer before drops are generated so {@link #onGetEnchantmentLevel}
     * knows whether to apply the bonus looting.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // A kill by anything other than a server player clears the field, so a previous player is
        // never reused.
        currentKiller = event.getSource().getEntity() instanceof ServerPlayer sp ? sp : null;
    }

    /**
     * Clears the killer tracking after drops have been processed.
     */
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Clearing here limits the looting bonus to the drop generation of the death just
        // recorded.
        currentKiller = null;
    }

    /**
     * Increases looting level by 1 for the killing player when COMBAT node 2 is unlocked.
     */
    @SubscribeEvent
    public static void onGetEnchantmentLevel(GetEnchantmentLevelEvent event) {
        // Outside that window no player kill is in progress, and looting is left unchanged.
        if (currentKiller == null) return;
        if (!(event.getStack().getItem() instanceof SwordItem)) return;
        if (!event.isTargetting(Enchantments.LOOTING)) return;

        SkillTreeData data = currentKiller.getData(ModAttachments.SKILL_TREE_DATA);
        if (!ModSkillEffects.hasNode(data, SkillBranch.COMBAT, 2)) return;

        // Adds one level on top of the sword's own Looting, so an unenchanted sword reads as
        // Looting I.
        currentKiller.level().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .get(Enchantments.LOOTING)
                .ifPresent(holder ->
                        event.getEnchantments().set(holder,
                                event.getEnchantments().getLevel(holder) + 1));
    }

    /**
     * Applies frostbite slowdown on hit when COMBAT node 3 is unlocked.
     */
    @SubscribeEvent
    public static void onLivingDamagePost(LivingDamageEvent.Post event) {
        if (!(event.getSource().getEntity() instanceof ServerPlayer attacker)) return;
        if (event.getEntity() == attacker) return;
        // The player must hit directly. Arrows and other projectiles have a different direct
        // entity and are excluded.
        if (event.getSource().getDirectEntity() != attacker) return;

        SkillTreeData data = attacker.getData(ModAttachments.SKILL_TREE_DATA);
        if (!ModSkillEffects.hasNode(data, SkillBranch.COMBAT, 3)) return;

        if (attacker.getRandom().nextFloat() < FROSTBITE_CHANCE) {
            event.getEntity().addEffect(new MobEffectInstance(
                    MobEffects.MOVEMENT_SLOWDOWN, FROSTBITE_DURATION_TICKS, 0));
        }
    }
}
