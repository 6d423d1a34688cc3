// Stand-in for the host class net.minecraft.sounds.SoundEvents: the game's sounds that the mod names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = Holder.direct(new SoundEvent(ResourceLocation.withDefaultNamespace("item.armor.equip_diamond")));
}
