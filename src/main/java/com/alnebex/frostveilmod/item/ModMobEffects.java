/*
 * Registers the two beneficial mob effects used by the crit potions, each built lazily by its
 * supplier when this deferred register runs; the hex argument is the effect's packed RGB color.
 */
package com.alnebex.frostveilmod.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMobEffects {

    /**
     * The holders below stay unbound until this register has run, so CRIT_BUFF and
     * CRIT_DAMAGE_BUFF must not be read before registration.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "thefrostveilmod");

    // ── Crit Chance ───────────────────────────────────────────
    public static final DeferredHolder<MobEffect, MobEffect> CRIT_BUFF =
            MOB_EFFECTS.register("critical_chance_buff",
                    () -> new CritBuffEffect(MobEffectCategory.BENEFICIAL, 0x66CCFF));

    // ── Crit Damage ───────────────────────────────────────────
    public static final DeferredHolder<MobEffect, MobEffect> CRIT_DAMAGE_BUFF =
            MOB_EFFECTS.register("critical_damage_buff",
                    () -> new CritDamageBuffEffect(MobEffectCategory.BENEFICIAL, 0xFF6666));
}
