// Stand-in for the host class net.minecraft.world.phys.BlockHitResult: the block a use points at.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Only the position is kept; the game's result also has the face and hit point.
 */
public record BlockHitResult(BlockPos getBlockPos) {
}
