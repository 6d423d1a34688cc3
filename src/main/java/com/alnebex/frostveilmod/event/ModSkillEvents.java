/*
 * Turns a server player's positive XP gains into skill tree XP, and reapplies the passive skill
 * modifiers when the player logs in.
 */
package com.alnebex.frostveilmod.event;

import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.ModSkillEffects;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

@EventBusSubscriber(modid = "thefrostveilmod")
public class ModSkillEvents {

    @SubscribeEvent
    public static void onXpChange(PlayerXpEvent.XpChange event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        int xpGained = event.getAmount();
        // Zero or negative changes, such as XP being removed, leave the skill data untouched.
        if (xpGained <= 0) return;

        SkillTreeData oldData = player.getData(ModAttachments.SKILL_TREE_DATA);
        SkillTreeData newData = oldData.withXpAdded(xpGained);

        // The result of withXpAdded is stored back, and the sync then pushes it to the client so
        // both sides agree.
        player.setData(ModAttachments.SKILL_TREE_DATA, newData);
        player.syncData(ModAttachments.SKILL_TREE_DATA);
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        SkillTreeData data = player.getData(ModAttachments.SKILL_TREE_DATA);
        // The modifiers are rebuilt from the saved skill data each time the player logs in.
        ModSkillEffects.applyPassiveModifiers(player, data);
    }
}
