// Stand-in for the host class net.minecraft.world.damagesource.DamageSource: who dealt damage, and through what.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity getDirectEntity, Entity getEntity) {
}
