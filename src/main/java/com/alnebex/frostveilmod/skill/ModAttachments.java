/*
 * Registers the per-player SkillTreeData attachment. Players without stored data get
 * SkillTreeData.DEFAULT, CODEC saves and loads the data with its holder, and STREAM_CODEC sends it
 * to the client when syncData is called, as ModNetworking does after each unlock.
 */
package com.alnebex.frostveilmod.skill;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "thefrostveilmod");

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<SkillTreeData>> SKILL_TREE_DATA =
            ATTACHMENT_TYPES.register(
                    "skill_tree_data",
                    () -> AttachmentType.builder(() -> SkillTreeData.DEFAULT)
                            .serialize(SkillTreeData.CODEC)
                            .sync(SkillTreeData.STREAM_CODEC)
                            .build()
            );
}
