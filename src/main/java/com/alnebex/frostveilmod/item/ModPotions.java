package com.alnebex.frostveilmod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModPotions {

    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(Registries.POTION, "thefrostveilmod");

    // ── Standard (I → 3:00) ───────────────────────────────────

    public static final DeferredHolder<Potion, Potion> CRIT_CHANCE =
            POTIONS.register("potion_of_crit_chance",
                    () -> new Potion("crit_chance",
                            new MobEffectInstance(ModMobEffects.CRIT_BUFF, 3 * 20 * 60, 0)));

    /**
     * Same shape as CRIT_CHANCE: 3 * 20 * 60 = 3600 ticks, which is 3:00, at amplifier 0.
     */
    public static final DeferredHolder<Potion, Potion> CRIT_DAMAGE =
            POTIONS.register("potion_of_crit_damage",
                    () -> new Potion("crit_damage",
                            new MobEffectInstance(ModMobEffects.CRIT_DAMAGE_BUFF, 3 * 20 * 60, 0)));

    // ── Extended (I → 8:00) ───────────────────────────────────

    public static final DeferredHolder<Potion, Potion> LONG_CRIT_CHANCE =
            POTIONS.register("long_potion_of_crit_chance",
                    () -> new Potion("crit_chance",
                            new MobEffectInstance(ModMobEffects.CRIT_BUFF, 8 * 20 * 60, 0)));

    /**
     * 8 * 20 * 60 = 9600 ticks, or 8:00, still at amplifier 0; the base name "crit_damage" is
     * shared with the standard and strong variants, so all three carry the same name.
     */
    public static final DeferredHolder<Potion, Potion> LONG_CRIT_DAMAGE =
            POTIONS.register("long_potion_of_crit_damage",
                    () -> new Potion("crit_damage",
                            new MobEffectInstance(ModMobEffects.CRIT_DAMAGE_BUFF, 8 * 20 * 60, 0)));

    // ── Strengthened (II → 1:30) ──────────────────────────────

    public static final DeferredHolder<Potion, Potion> STRONG_CRIT_CHANCE =
            POTIONS.register("strong_potion_of_crit_chance",
                    () -> new Potion("crit_chance",
                            new MobEffectInstance(ModMobEffects.CRIT_BUFF, 90 * 20, 1)));

    /**
     * 90 * 20 = 1800 ticks, or 1:30, with amplifier 1 for level II, giving a shorter duration in
     * exchange for the higher level.
     */
    public static final DeferredHolder<Potion, Potion> STRONG_CRIT_DAMAGE =
            POTIONS.register("strong_potion_of_crit_damage",
                    () -> new Potion("crit_damage",
                            new MobEffectInstance(ModMobEffects.CRIT_DAMAGE_BUFF, 90 * 20, 1)));
}
