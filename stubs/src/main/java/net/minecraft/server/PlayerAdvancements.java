// Stand-in for the host class net.minecraft.server.PlayerAdvancements: the criteria a player has completed.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class PlayerAdvancements {
    private final Map<ResourceLocation, Set<String>> completed = new HashMap<>();

    /** Records the criterion; false when the advancement has no such criterion. */
    public boolean award(AdvancementHolder advancement, String criterion) {
        // Only records the criterion; the game also gives rewards and announces a completed
        // advancement.
        return advancement.criteria().contains(criterion)
                && completed.computeIfAbsent(advancement.id(), id -> new HashSet<>()).add(criterion);
    }

    public Set<String> getCompletedCriteria(ResourceLocation advancement) {
        return completed.getOrDefault(advancement, Set.of());
    }
}
