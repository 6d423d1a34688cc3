// Stand-in for the host class net.minecraft.advancements.AdvancementHolder: a loaded advancement and its criteria.
package net.minecraft.advancements;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds criteria names where Minecraft's holds the Advancement itself.
 */
public record AdvancementHolder(ResourceLocation id, Set<String> criteria) {
}
