/*
 * A plain MobEffect subclass that adds nothing and passes its category and color straight to
 * MobEffect.
 */
package com.alnebex.frostveilmod.item;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CritBuffEffect extends MobEffect {
    public CritBuffEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
