/*
 * Checks skill progression on a TestHost server player: gained XP turning into points, a scroll
 * adding a point, and skill data and attribute modifiers surviving a save and a fresh login
 * through Launcher.
 */
package com.alnebex.frostveilmod.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.alnebex.frostveilmod.TestHost;
import com.alnebex.frostveilmod.item.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class SkillProgressTest {
    @Test
    void gainedXpGivesPointsAndXpOnBothSidesAndSpendingChangesNothing() {
        ServerPlayer player = TestHost.player();
        player.giveExperiencePoints(250);
        // Losing 40 XP after gaining 250 leaves the same two points and 50 in the last field that
        // gaining 250 alone would.
        player.giveExperiencePoints(-40);
        SkillTreeData expected = new SkillTreeData(2, 0, 0, 0, 0, 50);
        assertEquals(expected, player.getData(ModAttachments.SKILL_TREE_DATA));
        // The client-side player holds the same data right after the calls, so the update reaches
        // the client without a tick.
        assertEquals(expected, Minecraft.getInstance().player.getData(ModAttachments.SKILL_TREE_DATA));
    }

    @Test
    void usingOneScrollOfTwoGrantsAPoint() {
        ServerPlayer player = TestHost.player();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SKILL_SCROLL.get(), 2));
        // One use from a stack of two gives one point and leaves one scroll.
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(1, player.getData(ModAttachments.SKILL_TREE_DATA).skillPoints());
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void savedSkillsLoadBackAndLoginLeavesExactlyTheHeldNodesModifiers() {
        ServerPlayer player = TestHost.player();
        // Vitality 2 main nodes and its side slot 0 (bit 2 × 2 + 0).
        SkillTreeData data = new SkillTreeData(1, 0, 0, 2, 1 << 4, 30);
        player.setData(ModAttachments.SKILL_TREE_DATA, data);
        // Modifiers are applied before saving, so the test can check that login leaves exactly
        // these three and does not add more.
        ModSkillEffects.applyPassiveModifiers(player, data);
        ServerPlayer loaded = Launcher.logIn(TestHost.USERNAME, player.save());
        assertEquals(data, loaded.getData(ModAttachments.SKILL_TREE_DATA));
        List<String> modifiers = new ArrayList<>();
        // Walks every registered attribute in registration order, so the expected list follows
        // that order and each attribute's own modifier order.
        for (Holder<Attribute> attribute : Registry.of(Registries.ATTRIBUTE).holders()) {
            for (AttributeModifier m : loaded.getAttribute(attribute).getModifiers()) {
                modifiers.add(m.id().getPath() + " " + m.amount());
            }
        }
        assertEquals(List.of("skill_vitality_side0_armor 0.5", "skill_vitality_armor_toughness 1.0",
                "skill_vitality_max_health 2.0"), modifiers);
    }
}
