package com.alnebex.frostveilmod.event;

import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.ModSkillEffects;
import com.alnebex.frostveilmod.skill.SkillBranch;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Event handlers for the VITALITY skill branch.
 */
@EventBusSubscriber(modid = "thefrostveilmod")
public class ModSkillVitalityEvents {

    private static final float HEALTH_THRESHOLD_PERCENT = 0.25f;
    /**
     * 1200 ticks is 60 seconds at 20 ticks per second.
     */
    private static final long COOLDOWN_TICKS = 20L * 60L;
    private static final int REGEN_DURATION_TICKS = 100;
    /**
     * Amplifier 1 is Regeneration II, applied for 100 ticks (5 seconds).
     */
    private static final int REGEN_AMPLIFIER = 1;

    /**
     * Frost immunity: while the player has VITALITY node 2, their frozen ticks are reset to 0
     * every tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Optimization: ticksFrozen > 0 means freezing is actively occurring. When zero, do nothing.
        if (player.getTicksFrozen() <= 0) return;

        SkillTreeData data = player.getData(ModAttachments.SKILL_TREE_DATA);
        if (ModSkillEffects.hasNode(data, SkillBranch.VITALITY, 2)) {
            // Resetting on every tick once freezing starts means frozen ticks never build up.
            player.setTicksFrozen(0);
        }
    }

    /** Tracks last trigger tick for each player to enforce the cooldown. */
    private static final Map<UUID, Long> lastTriggerTick = new HashMap<>();

    /**
     * Triggers the vitality rescue effect when a player drops below 25% health.
     */
    @SubscribeEvent
    public static void onLivingDamagePost(LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Dead players are skipped.
        if (player.getHealth() <= 0f) return;
        // Triggers at or below a quarter of max health: with 20 max health, at 5 or less.
        if (player.getHealth() > player.getMaxHealth() * HEALTH_THRESHOLD_PERCENT) return;

        SkillTreeData data = player.getData(ModAttachments.SKILL_TREE_DATA);
        if (!ModSkillEffects.hasNode(data, SkillBranch.VITALITY, 3)) return;

        // Level game time serves as the cooldown clock.
        long now = player.level().getGameTime();
        long lastTrigger = lastTriggerTick.getOrDefault(player.getUUID(), Long.MIN_VALUE);
        // Long.MIN_VALUE marks "never triggered"; subtracting it would overflow
        if (lastTrigger != Long.MIN_VALUE && now - lastTrigger < COOLDOWN_TICKS) return;

        // The trigger is recorded before the effect is applied, and the next trigger is possible
        // 1200 ticks later.
        lastTriggerTick.put(player.getUUID(), now);
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, REGEN_DURATION_TICKS, REGEN_AMPLIFIER));
    }
}
