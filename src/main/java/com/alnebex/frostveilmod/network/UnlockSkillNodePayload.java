package com.alnebex.frostveilmod.network;

import com.alnebex.frostveilmod.skill.SkillBranch;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client → Server packet requesting a skill node unlock.
 *
 * {@code sideSlot = -1} → main path node (branch determines which)
 * {@code sideSlot ∈ {0,1}} → optional side node for that branch
 */
public record UnlockSkillNodePayload(
        SkillBranch branch,
        int sideSlot        // -1 = main,   0/1 = side choice
) implements CustomPacketPayload {

    /**
     * This id must be the same on client and server for the packet to be matched.
     */
    public static final CustomPacketPayload.Type<UnlockSkillNodePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("thefrostveilmod", "unlock_skill_node"));

    /**
     * The branch travels as its ordinal in a VarInt, and SkillBranch::fromOrdinalSafe turns it
     * back. Field order must stay identical on both ends.
     */
    public static final StreamCodec<ByteBuf, UnlockSkillNodePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT.map(SkillBranch::fromOrdinalSafe, Enum::ordinal),
                    UnlockSkillNodePayload::branch,
                    ByteBufCodecs.VAR_INT,
                    UnlockSkillNodePayload::sideSlot,
                    UnlockSkillNodePayload::new
            );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
