// Stand-in for the host class net.minecraft.world.effect.MobEffects: the game's own effects that the mod names.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", MobEffectCategory.HARMFUL, 0x5A6C81);
    public static final Holder<MobEffect> REGENERATION = register("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);

    private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) {
        return Registry.of(Registries.MOB_EFFECT).registerForHolder(ResourceLocation.withDefaultNamespace(name), new MobEffect(category, color));
    }
}
