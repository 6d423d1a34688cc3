/*
 * Registers the server-side handler for skill unlock requests sent by the client. The handler
 * reads the player's SkillTreeData attachment and re-checks the request against it. On success it
 * stores the new record, syncs it back to the client, updates the attribute modifiers and grants
 * an advancement. A rejected request changes nothing and gets no reply.
 */
package com.alnebex.frostveilmod.network;

import com.alnebex.frostveilmod.advancement.ModAdvancementGrants;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.ModSkillEffects;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "thefrostveilmod", bus = EventBusSubscriber.Bus.MOD)
public class ModNetworking {

    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Payload version for this registrar; client and server must register the same string.
        PayloadRegistrar registrar = event.registrar("4");

        // Client → Server : unlock a skill node (main or side)
        registrar.playToServer(
                UnlockSkillNodePayload.TYPE,
                UnlockSkillNodePayload.STREAM_CODEC,
                (payload, context) -> {
                    Player player = context.player();
                    // applyPassiveModifiers needs a ServerPlayer, so any other player is ignored.
                    if (!(player instanceof ServerPlayer serverPlayer)) return;

                    SkillTreeData data = serverPlayer.getData(ModAttachments.SKILL_TREE_DATA);

                    // Determine if this is a main-path unlock or a side-node unlock
                    SkillTreeData updated = null;

                    // Any negative slot takes the main path. A slot of 2 or more passes this test,
                    // but canUnlockSideNode rejects it. Example: slot 1 on a branch with 3 main
                    // nodes needs 4, so the request fails.
                    if (payload.sideSlot() >= 0) {
                        // Side node
                        if (data.canUnlockSideNode(payload.branch(), payload.sideSlot())) {
                            updated = data.withSideNodeUnlocked(payload.branch(), payload.sideSlot());
                        }
                    } else {
                        // Main path
                        if (data.canUnlockNext(payload.branch())) {
                            updated = data.withNextNodeUnlocked(payload.branch());
                        }
                    }

                    // Null means a failed check; no point is spent.
                    if (updated != null) {
                        serverPlayer.setData(ModAttachments.SKILL_TREE_DATA, updated);
                        serverPlayer.syncData(ModAttachments.SKILL_TREE_DATA);
                        ModSkillEffects.applyPassiveModifiers(serverPlayer, updated);
                        ModAdvancementGrants.grant(
                                serverPlayer,
                                "upgrade_skill_node",
                                "upgraded_skill_node"
                        );
                    }
                }
        );
    }
}
