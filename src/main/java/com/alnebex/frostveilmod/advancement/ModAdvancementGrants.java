package com.alnebex.frostveilmod.advancement;

import com.alnebex.frostveilmod.TheAlnebexMod;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Grants a Alnebex advancement to a player from server-side code.
 */
public class ModAdvancementGrants {

    /**
     * Awards the given criterion of a mod advancement to the player. Does nothing if the
     * advancement is not loaded.
     *
     * @param player          the player
     * @param advancementPath advancement path within the mod
     * @param criterionKey    the criterion to complete
     */
    public static void grant(ServerPlayer player, String advancementPath, String criterionKey) {
        // The id is always in this mod's namespace, so advancementPath is only the path part: "x"
        // looks up "thefrostveilmod:x".
        AdvancementHolder advancement = player.server.getAdvancements()
                .get(ResourceLocation.fromNamespaceAndPath(TheAlnebexMod.MOD_ID, advancementPath));
        // Null means no advancement with that id is loaded. The grant is then silently skipped
        // instead of failing.
        if (advancement != null) {
            player.getAdvancements().award(advancement, criterionKey);
        }
    }
}
