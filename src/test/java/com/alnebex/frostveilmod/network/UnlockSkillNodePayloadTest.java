/*
 * Round-trips a payload through STREAM_CODEC. It then writes raw VarInt pairs with out-of-range
 * branch ordinals and checks that they decode to COMBAT, with the node value passing through.
 */
package com.alnebex.frostveilmod.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alnebex.frostveilmod.skill.SkillBranch;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.codec.ByteBufCodecs;

import org.junit.jupiter.api.Test;

class UnlockSkillNodePayloadTest {
    @Test
    void branchTravelsAsItsOrdinalAndAnUnknownOrdinalGivesTheFirstBranch() {
        ByteBuf buffer = Unpooled.buffer();
        UnlockSkillNodePayload.STREAM_CODEC.encode(buffer, new UnlockSkillNodePayload(SkillBranch.VITALITY, 1));
        assertEquals(new UnlockSkillNodePayload(SkillBranch.VITALITY, 1), UnlockSkillNodePayload.STREAM_CODEC.decode(buffer));
        // The buffer's read index sits past the first payload, so each pass appends one ordinal
        // and node pair, and decode reads just that pair.
        for (int ordinal : new int[] {3, -1}) {
            ByteBufCodecs.VAR_INT.encode(buffer, ordinal);
            ByteBufCodecs.VAR_INT.encode(buffer, -1);
            assertEquals(new UnlockSkillNodePayload(SkillBranch.COMBAT, -1), UnlockSkillNodePayload.STREAM_CODEC.decode(buffer));
        }
    }
}
