// Stand-in for the host class net.minecraft.sounds.SoundEvent: a named sound; the stand-in plays none.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
}
