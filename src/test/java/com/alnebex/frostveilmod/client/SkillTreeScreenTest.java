/*
 * Drives the skill tree screen as a player would, by pressing K, clicking, hovering, scrolling and
 * dragging. It checks what the screen draws, what data the server and client then hold, and that
 * the unlock packet refuses invalid requests. Every test opens the tree for a fresh player, and
 * the screen is closed after each test.
 */
package com.alnebex.frostveilmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alnebex.frostveilmod.TestHost;
import com.alnebex.frostveilmod.network.UnlockSkillNodePayload;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.SkillBranch;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** At 480 x 270 the main nodes are centred at (150 + 60 i, 155), the side nodes at (210 / 330, 222). */
class SkillTreeScreenTest {
    private static final Minecraft MC = Minecraft.getInstance();
    /**
     * The advancement whose criterion a successful unlock completes.
     */
    private static final ResourceLocation UPGRADE = ResourceLocation.fromNamespaceAndPath("thefrostveilmod", "upgrade_skill_node");

    /** A fresh player with this data, the tree opened with K. */
    private static ServerPlayer openTree(SkillTreeData data) {
        ServerPlayer player = TestHost.player();
        // The data is set on the server and synced, so the client holds it before the screen
        // opens.
        player.setData(ModAttachments.SKILL_TREE_DATA, data);
        player.syncData(ModAttachments.SKILL_TREE_DATA);
        // The tick runs ModClientEvents, which consumes the K press and opens the tree.
        MC.pressKey(GLFW.GLFW_KEY_K);
        MC.tick();
        return player;
    }

    private static List<String> render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(480, 270);
        MC.screen.render(graphics, mouseX, mouseY, 0);
        return graphics.drawnStrings();
    }

    @AfterEach
    void closeScreen() {
        // Clears the screen so that no test starts with one left open.
        MC.setScreen(null);
    }

    @Test
    void pressingKOpensTheTreeOnce() {
        openTree(new SkillTreeData(3, 0, 0, 0, 0, 0));
        Screen screen = assertInstanceOf(SkillTreeScreen.class, MC.screen);
        assertEquals("Skill Tree", screen.getTitle().getString());
        assertTrue(render(0, 0).contains("Skill Points: 3"));
        // After closing, a tick with no new press leaves the screen closed, so one press opened it
        // only once.
        MC.setScreen(null);
        MC.tick();
        assertNull(MC.screen);
    }

    @Test
    void clickingTheNextNodeUnlocksItAndLockedNodesSendNothing() {
        ServerPlayer player = openTree(new SkillTreeData(2, 0, 0, 0, 0, 0));
        // (150, 155) is the first Combat node, and buying it leaves 1 point and 1 node.
        assertTrue(MC.screen.mouseClicked(150, 155, 0));
        SkillTreeData unlocked = new SkillTreeData(1, 1, 0, 0, 0, 0);
        assertEquals(unlocked, player.getData(ModAttachments.SKILL_TREE_DATA));
        // The first Combat node adds 0.5 attack damage as a named modifier.
        assertEquals(0.5, player.getAttribute(Attributes.ATTACK_DAMAGE)
                .getModifier(ResourceLocation.fromNamespaceAndPath("thefrostveilmod", "skill_combat_attack_damage")).amount());
        assertEquals(Set.of("upgraded_skill_node"), player.getAdvancements().getCompletedCriteria(UPGRADE));
        // The client's copy already matches, so the server synced the change.
        assertEquals(unlocked, MC.player.getData(ModAttachments.SKILL_TREE_DATA));
        assertTrue(render(210, 155).contains("Click to unlock (costs 1 Skill Point)"));
        // The third main node and the first side node are still locked, so the clicks are refused
        // and the data stays as it was.
        assertFalse(MC.screen.mouseClicked(270, 155, 0));
        assertFalse(MC.screen.mouseClicked(210, 222, 0));
        assertEquals(unlocked, player.getData(ModAttachments.SKILL_TREE_DATA));
    }

    @Test
    void miningTabHoverZoomAndDragKeepClicksOnTheDrawnNodes() {
        ServerPlayer player = openTree(new SkillTreeData(1, 0, 0, 0, 0, 0));
        // (187, 55) is the Mining tab.
        MC.screen.mouseClicked(187, 55, 0);
        assertTrue(render(150, 155).containsAll(List.of("Mining Tree", "Swift Pick",
                "Click to unlock (costs 1 Skill Point)", "+20% Mining Speed")));
        MC.screen.mouseScrolled(240, 135, 0, -2);
        // For x, 240 + (150 − 240) × 0.8 = 168, plus 30 gives 198; for y, 185 + (155 − 185) × 0.8
        // = 161, minus 20 gives 141.
        MC.screen.mouseDragged(240, 135, 0, 30, -20);
        // Zoom 0.8 around (240, 185), then the pan, draws the first node's centre at (198, 141).
        assertFalse(MC.screen.mouseClicked(150, 155, 0));
        assertTrue(MC.screen.mouseClicked(198, 141, 0));
        assertEquals(1, player.getData(ModAttachments.SKILL_TREE_DATA).miningNodes());
    }

    @Test
    void bonusesListsNodesAndBackReturnsToTheTree() {
        openTree(new SkillTreeData(0, 1, 0, 0, 0, 0));
        // (383, 55) opens the bonuses screen, and (240, 254) is its back button.
        MC.screen.mouseClicked(383, 55, 0);
        assertInstanceOf(SkillBonusesScreen.class, MC.screen);
        // Unlocked nodes list their bonus, and the others are marked locked across all branches.
        assertTrue(render(0, 0).containsAll(List.of("Brute Force", "+0.5 Attack Damage", "Overpower (locked)", "Swift Pick (locked)")));
        MC.screen.mouseClicked(240, 254, 0);
        assertInstanceOf(SkillTreeScreen.class, MC.screen);
    }

    @Test
    void unlockPacketRefusesWithoutPointsPastTheFourthNodeOrForAClosedSideSlot() {
        // Each data with the slot it asks for; -1 is the next main node.
        Map.of(new SkillTreeData(0, 0, 0, 0, 0, 0), -1, new SkillTreeData(1, 4, 0, 0, 0, 0), -1,
                new SkillTreeData(1, 1, 0, 0, 0, 0), 0, new SkillTreeData(1, 4, 0, 0, 1, 0), 2).forEach((data, slot) -> {
            ServerPlayer player = TestHost.player();
            player.setData(ModAttachments.SKILL_TREE_DATA, data);
            // The packet is sent to the server as if from the client; a refusal must leave the
            // data unchanged and complete no criterion.
            PacketDistributor.sendToServer(new UnlockSkillNodePayload(SkillBranch.COMBAT, slot));
            assertEquals(data, player.getData(ModAttachments.SKILL_TREE_DATA));
            assertEquals(Set.of(), player.getAdvancements().getCompletedCriteria(UPGRADE));
        });
    }
}
