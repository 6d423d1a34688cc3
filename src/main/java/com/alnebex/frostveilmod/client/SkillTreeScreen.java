/*
 * Draws one skill branch's tree from the player's skill-tree attachment and, on a left click,
 * sends an unlock request to the server for whichever node is currently unlockable. Every position
 * is recomputed from the screen's width and height on each call, so render, hit-testing and the
 * click handler agree without any cached layout. Mutable view state lives in four fields: tab
 * buttons set selectedBranch, the wheel sets zoom, and left-drag sets panX and panY. Drawing
 * applies pan and zoom through the pose stack, and logicalX/logicalY apply the exact inverse to
 * mouse positions so hovered and clicked nodes match what is on screen.
 */
package com.alnebex.frostveilmod.client;

import com.alnebex.frostveilmod.network.UnlockSkillNodePayload;
import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.SkillBranch;
import com.alnebex.frostveilmod.skill.SkillTreeData;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Skill-tree screen. Four main nodes sit on a horizontal axis, linked with
 * straight lines - nodes can only be unlocked in order. Two side nodes hang
 * below the second and fourth main nodes. Each branch tab shows the selected
 * branch's progress.
 *
 * The inner diagram can be zoomed with the mouse wheel and dragged around -
 * the zoom/pan apply to the connectors and nodes only, not the screen-space
 * panel/attribute row/tabs, which stay fixed.
 */
public class SkillTreeScreen extends Screen {

    /**
     * Vanilla button sprites reused as node faces; render picks one per node from its unlock state
     * and hover, then tints it.
     */
    private static final ResourceLocation SPRITE_BUTTON = ResourceLocation.withDefaultNamespace("widget/button");
    private static final ResourceLocation SPRITE_BUTTON_DISABLED = ResourceLocation.withDefaultNamespace("widget/button_disabled");
    private static final ResourceLocation SPRITE_BUTTON_HIGHLIGHTED = ResourceLocation.withDefaultNamespace("widget/button_highlighted");

    /**
     * NODE_GAP is measured start-to-start, so with a 40 px node it leaves a 20 px gap between main
     * nodes, which the connector lines fill.
     */
    private static final int NODE_SIZE = 40;
    private static final int NODE_GAP = 60;
    private static final int SIDE_NODE_SIZE = 26;
    private static final int SIDE_NODE_OFFSET_Y = 34; // vertical gap between the main row and the side nodes

    private static final int TAB_WIDTH = 90;
    private static final int TAB_HEIGHT = 20;
    private static final int BONUSES_BUTTON_WIDTH = 90;
    private static final int BONUSES_BUTTON_HEIGHT = 20;
    private static final int BONUSES_BUTTON_GAP = 16;

    /**
     * Zoom can only shrink the diagram, since the maximum is 1.0. Four wheel-down steps from 1.0
     * give about 0.6, and the next step (0.5) is clamped to 0.55.
     */
    private static final float MIN_ZOOM = 0.55f;
    private static final float MAX_ZOOM = 1.0f;
    private static final float ZOOM_STEP = 0.1f;
    /**
     * Applied to each axis separately, in screen pixels, to the running drag offset.
     */
    private static final double PAN_LIMIT = 150.0;

    /** Width of the XP progress bar under the branch title (skill XP toward the next skill point). */
    private static final int XP_BAR_WIDTH = 160;
    private static final int XP_BAR_HEIGHT = 6;

    // visual states (vanilla widget/button sprites, tinted per state)
    private static final int COLOR_AVAILABLE = 0xFFD4AF37;  // gold tint: the single node you can click NOW
    private static final int COLOR_UNLOCKED = 0xFF55FF55;   // green tint: already unlocked
    private static final int COLOR_WHITE = 0xFFFFFFFF;      // no tint: locked / no actions left

    /**
     * Semi-transparent black drawn over the whole screen before the panel.
     */
    private static final int COLOR_DIM = 0x88000000;
    private static final int COLOR_XP_BAR_BACK = 0xFF1A1A1A; // dark bar track behind the XP fill
    private static final int COLOR_XP_BAR_FILL = 0xFF5CC8E0; // light blue fill
    private static final int COLOR_PANEL_BODY = 0xF0555555;
    private static final int COLOR_PANEL_HIGHLIGHT = 0xFFFFFFFF;
    private static final int COLOR_PANEL_SHADOW = 0xFF2B2B2B;

    /**
     * These fields survive init() re-running on a resize, so the chosen branch, zoom and pan are
     * kept; a new screen instance starts from COMBAT at zoom 1 with no pan.
     */
    private SkillBranch selectedBranch = SkillBranch.COMBAT;
    private float zoom = 1.0f;
    private double panX = 0.0;
    private double panY = 0.0;

    protected SkillTreeScreen() {
        super(Component.translatable("gui.thefrostveilmod.skill_tree.title"));
    }

    private int tabRowWidth() {
        // branch tabs, then a "Bonuses" button to the right of them (same row).
        return SkillBranch.values().length * TAB_WIDTH + BONUSES_BUTTON_GAP + BONUSES_BUTTON_WIDTH;
    }

    /**
     * Centers the whole tab row, Bonuses button included, on the screen; integer division can
     * shift it left by one pixel.
     */
    private int tabRowStartX() {
        return width / 2 - tabRowWidth() / 2;
    }

    @Override
    protected void init() {
        // Tabs sit 90 px above the main node row, matching tabY in render. They are added in
        // SkillBranch.values() order, which is what lets render place the underline at ordinal *
        // TAB_WIDTH.
        int startX = tabRowStartX();
        int tabY = rowY() - 90;
        int i = 0;
        for (SkillBranch branch : SkillBranch.values()) {
            final int x = startX + i * TAB_WIDTH;
            // Each lambda captures its own loop variable, so every tab selects its own branch.
            addRenderableWidget(Button.builder(Component.literal(SkillTreeDisplay.branchLabel(branch)), b -> selectedBranch = branch)
                    .bounds(x, tabY, TAB_WIDTH, TAB_HEIGHT).build());
            i++;
        }

        int bonusesX = startX + SkillBranch.values().length * TAB_WIDTH + BONUSES_BUTTON_GAP;
        // Replaces this screen entirely with the bonuses screen.
        addRenderableWidget(Button.builder(Component.literal("Bonuses"), b -> minecraft.setScreen(new SkillBonusesScreen()))
                .bounds(bonusesX, tabY, BONUSES_BUTTON_WIDTH, BONUSES_BUTTON_HEIGHT).build());
    }

    /**
     * Falls back to SkillTreeData.DEFAULT when there is no player, so render and mouseClicked
     * never dereference a missing player.
     */
    private SkillTreeData getData() {
        if (minecraft == null || minecraft.player == null) {
            return SkillTreeData.DEFAULT;
        }
        return minecraft.player.getData(ModAttachments.SKILL_TREE_DATA);
    }

    /**
     * Top edge of the main node row: vertically centered for a 40 px node, then pushed 20 px down.
     * With height 240 it gives 120 - 20 + 20 = 120.
     */
    private int rowY() {
        return height / 2 - NODE_SIZE / 2 + 20;
    }

    /**
     * totalWidth (40 + 3 * 60 = 220) spans from the first node's left edge to the fourth node's
     * right edge, so the row is centered. With width 400, startX is 90 and the nodes sit at 90,
     * 150, 210 and 270.
     */
    private int nodeX(int index) {
        int totalWidth = NODE_SIZE + NODE_GAP * 3;
        int startX = width / 2 - totalWidth / 2;
        return startX + index * NODE_GAP;
    }

    private int sideNodeX(int slot) {
        // Slot 0 hangs under main node index 1; every other slot hangs under index 3. The offset
        // NODE_SIZE/2 - SIDE_NODE_SIZE/2 (20 - 13 = 7) centers the smaller node. With width 400,
        // slot 0 is at x 157.
        int parentIndex = slot == 0 ? 1 : 3;
        return nodeX(parentIndex) + NODE_SIZE / 2 - SIDE_NODE_SIZE / 2;
    }

    private int sideNodeY() {
        // Top of the side nodes, 34 px below the bottom of the main row.
        return rowY() + NODE_SIZE + SIDE_NODE_OFFSET_Y;
    }

    /** Fixed point the zoom scales around - centered on the middle of the four main-node buttons, i.e. at width/2. */
    private double pivotX() {
        return width / 2.0;
    }

    private double pivotY() {
        // Midpoint between the top of the main row and the bottom of the side nodes, which is rowY
        // + (40 + 34 + 26) / 2 = rowY + 50.
        return rowY() + (sideNodeY() + SIDE_NODE_SIZE - rowY()) / 2.0;
    }

    /** Maps a current screen-space mouse position into the connector/node (logical) coordinate space used for hit-testing. */
    private double logicalX(double screenX) {
        // Render maps logical to screen as screen = pivot + (logical - pivot) * zoom + pan, and
        // this solves that for logical. For example, with pivot 200, zoom 0.5 and no pan, screen x
        // 150 maps to 200 + (-50) / 0.5 = 100. It must change whenever the pose sequence in render
        // changes.
        return pivotX() + (screenX - panX - pivotX()) / zoom;
    }

    private double logicalY(double screenY) {
        return pivotY() + (screenY - panY - pivotY()) / zoom;
    }

    private int panelHalfWidth() {
        int nodeRowWidth = NODE_SIZE + NODE_GAP * 3;
        // The panel is as wide as the wider of the node row (220 px) and the tab row, plus a 30 px
        // margin on each side.
        int widest = Math.max(nodeRowWidth, tabRowWidth());
        return widest / 2 + 30;
    }

    private int panelLeft() {
        return width / 2 - panelHalfWidth();
    }

    private int panelRight() {
        return width / 2 + panelHalfWidth();
    }

    private void drawBeveledPanel(GuiGraphics guiGraphics, int left, int top, int right, int bottom) {
        // The body is filled first; the 1 px light top/left edges and dark bottom/right edges are
        // painted over it to give a raised look.
        guiGraphics.fill(left, top, right, bottom, COLOR_PANEL_BODY);
        guiGraphics.fill(left, top, right, top + 1, COLOR_PANEL_HIGHLIGHT);
        guiGraphics.fill(left, top, left + 1, bottom, COLOR_PANEL_HIGHLIGHT);
        guiGraphics.fill(left, bottom - 1, right, bottom, COLOR_PANEL_SHADOW);
        guiGraphics.fill(right - 1, top, right, bottom, COLOR_PANEL_SHADOW);
    }

    private void drawNodeButton(GuiGraphics guiGraphics, int x, int y, int size, ResourceLocation sprite, int tint) {
        RenderSystem.enableBlend();
        // Unpacks the RGB channels of an ARGB tint into 0-1 multipliers and ignores alpha.
        // COLOR_AVAILABLE, for instance, gives about 0.83, 0.69 and 0.22.
        float r = ((tint >> 16) & 0xFF) / 255.0f;
        float g = ((tint >> 8) & 0xFF) / 255.0f;
        float b = (tint & 0xFF) / 255.0f;
        guiGraphics.setColor(r, g, b, 1.0f);
        guiGraphics.blitSprite(sprite, x, y, size, size);
        // Resets the color to white; without this, every later draw this frame (text, lines,
        // tooltips) would keep the tint.
        guiGraphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(0, 0, width, height, COLOR_DIM);
        int y = rowY();
        // The panel runs from 100 px above the node row (the tabs start at 90 above) to 20 px
        // below the side nodes.
        int panelTop = y - 100;
        int panelBottom = sideNodeY() + SIDE_NODE_SIZE + 20;
        drawBeveledPanel(guiGraphics, panelLeft(), panelTop, panelRight(), panelBottom);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // super.render runs first, so the title, tree and tooltips draw over the tab buttons.
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        SkillTreeData data = getData();
        int y = rowY();
        int accent = SkillTreeDisplay.accentColor(selectedBranch);

        int selectedTabX = tabRowStartX() + selectedBranch.ordinal() * TAB_WIDTH;
        int tabY = y - 90;
        // Draws a 2 px accent underline just below the selected tab.
        guiGraphics.fill(selectedTabX, tabY + TAB_HEIGHT + 2, selectedTabX + TAB_WIDTH, tabY + TAB_HEIGHT + 4, accent);

        Component branchTitle = Component.literal(SkillTreeDisplay.branchLabel(selectedBranch) + " Tree")
                .withStyle(s -> s.withColor(accent).withBold(true));
        guiGraphics.drawCenteredString(font, branchTitle, width / 2, y - 56, COLOR_WHITE);
        Component pointsText = Component.translatable("gui.thefrostveilmod.skill_tree.points", data.skillPoints())
                .withStyle(ChatFormatting.GOLD);
        guiGraphics.drawCenteredString(font, pointsText, width / 2, y - 38, COLOR_WHITE);

        {
            int barLeft = width / 2 - XP_BAR_WIDTH / 2;
            int barTop = y - 24;
            // xpProgress is capped at 1 so the fill never passes the track. For example, progress
            // 0.25 gives round(160 * 0.25) = 40 px. A zero result skips the fill draw.
            int fill = Math.round(XP_BAR_WIDTH * Math.min(1.0f, data.xpProgress()));
            guiGraphics.fill(barLeft, barTop, barLeft + XP_BAR_WIDTH, barTop + XP_BAR_HEIGHT, COLOR_XP_BAR_BACK);
            if (fill > 0) {
                guiGraphics.fill(barLeft, barTop, barLeft + fill, barTop + XP_BAR_HEIGHT, COLOR_XP_BAR_FILL);
            }
            guiGraphics.renderOutline(barLeft, barTop, XP_BAR_WIDTH, XP_BAR_HEIGHT, 0xFF000000);

            Component xpText = Component.literal(data.skillXp() + " / " + SkillTreeData.XP_PER_SKILL_POINT + " XP")
                    .withStyle(ChatFormatting.GRAY);
            guiGraphics.drawCenteredString(font, xpText, width / 2, barTop + XP_BAR_HEIGHT + 2, COLOR_WHITE);
        }

        // The mouse is converted once, before the pose push, because the pose transforms drawing
        // only and never mouse coordinates.
        double logicalMouseX = logicalX(mouseX);
        double logicalMouseY = logicalY(mouseY);
        // -1 means nothing is hovered. Tooltips are drawn after popPose, so they appear unscaled
        // at the real cursor.
        int hoveredMain = -1;
        int hoveredSideSlot = -1;

        // Read from the last call back to the first, these steps move the pivot to the origin,
        // scale, move back, then pan. This is the forward form of logicalX/logicalY.
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(panX, panY, 0.0);
        guiGraphics.pose().translate(pivotX(), pivotY(), 0.0);
        guiGraphics.pose().scale(zoom, zoom, 1.0f);
        guiGraphics.pose().translate(-pivotX(), -pivotY(), 0.0);

        // main line connecting every main node, drawn first so the buttons render on top of it
        for (int i = 0; i < 3; i++) {
            // Each connector spans from one node's right edge to the next node's left edge and is
            // 2 px thick, centered on the node's middle row.
            int lineStartX = nodeX(i) + NODE_SIZE;
            int lineEndX = nodeX(i + 1);
            guiGraphics.fill(lineStartX, y + NODE_SIZE / 2 - 1, lineEndX, y + NODE_SIZE / 2 + 1, accent);
        }

        // main nodes unlock in order; this many are already unlocked in the selected branch
        int unlockedInBranch = data.unlocked(selectedBranch);

        // Main-node state: indexes below the unlocked count are green, the single index equal to
        // it is gold only if canUnlockNext allows, and the rest are disabled. For example, with 2
        // unlocked, nodes 1-2 are green, node 3 is gold or disabled, and node 4 is disabled.
        for (int i = 0; i < 4; i++) {
            int x = nodeX(i);
            // Half-open bounds in logical space, so a point on an edge belongs to only one node.
            boolean isHovered = logicalMouseX >= x && logicalMouseX < x + NODE_SIZE
                    && logicalMouseY >= y && logicalMouseY < y + NODE_SIZE;
            if (isHovered) {
                hoveredMain = i;
            }

            ResourceLocation sprite;
            int tint;
            if (i < unlockedInBranch) {
                sprite = isHovered ? SPRITE_BUTTON_HIGHLIGHTED : SPRITE_BUTTON;
                tint = COLOR_UNLOCKED;
            } else if (i == unlockedInBranch && data.canUnlockNext(selectedBranch)) {
                sprite = SPRITE_BUTTON_HIGHLIGHTED;
                tint = COLOR_AVAILABLE;
            } else {
                sprite = SPRITE_BUTTON_DISABLED;
                tint = COLOR_WHITE;
            }

            drawNodeButton(guiGraphics, x, y, NODE_SIZE, sprite, tint);
            // Labels are 1-based; the -4 roughly centers the 8 px font vertically.
            guiGraphics.drawCenteredString(font, String.valueOf(i + 1), x + NODE_SIZE / 2, y + NODE_SIZE / 2 - 4, COLOR_WHITE);
        }

        // side nodes - one per fork, each hanging straight down from its parent main node
        int sideY = sideNodeY();
        for (int slot = 0; slot < SkillTreeData.SIDE_SLOTS_PER_BRANCH; slot++) {
            int sideX = sideNodeX(slot);
            // Must stay consistent with the parent choice in sideNodeX.
            int parentX = slot == 0 ? nodeX(1) : nodeX(3);

            // The vertical connector runs from the parent's bottom edge to the side node's top
            // edge and is drawn before the side button so the button covers its end.
            guiGraphics.fill(parentX + NODE_SIZE / 2 - 1, y + NODE_SIZE, parentX + NODE_SIZE / 2 + 1, sideY, accent);

            boolean isHovered = logicalMouseX >= sideX && logicalMouseX < sideX + SIDE_NODE_SIZE
                    && logicalMouseY >= sideY && logicalMouseY < sideY + SIDE_NODE_SIZE;
            if (isHovered) {
                hoveredSideSlot = slot;
            }

            // Side nodes are checked independently through canUnlockSideNode, so more than one can
            // show gold at the same time, unlike the main row.
            boolean sideUnlocked = data.hasSideNode(selectedBranch, slot);
            ResourceLocation sprite;
            int tint;
            if (sideUnlocked) {
                sprite = isHovered ? SPRITE_BUTTON_HIGHLIGHTED : SPRITE_BUTTON;
                tint = COLOR_UNLOCKED;
            } else if (data.canUnlockSideNode(selectedBranch, slot)) {
                sprite = SPRITE_BUTTON_HIGHLIGHTED;
                tint = COLOR_AVAILABLE;
            } else {
                sprite = SPRITE_BUTTON_DISABLED;
                tint = COLOR_WHITE;
            }

            drawNodeButton(guiGraphics, sideX, sideY, SIDE_NODE_SIZE, sprite, tint);
            guiGraphics.drawCenteredString(font, "+", sideX + SIDE_NODE_SIZE / 2, sideY + SIDE_NODE_SIZE / 2 - 4, COLOR_WHITE);
        }

        guiGraphics.pose().popPose();

        // A hovered main node takes priority over a hovered side node.
        if (hoveredMain != -1) {
            guiGraphics.renderTooltip(font, buildNodeTooltip(selectedBranch, hoveredMain, data), Optional.empty(), mouseX, mouseY);
        } else if (hoveredSideSlot != -1) {
            guiGraphics.renderTooltip(font, buildSideNodeTooltip(selectedBranch, hoveredSideSlot, data), Optional.empty(), mouseX, mouseY);
        }
    }

    /**
     * Builds three lines: name, status and effect. The name and effect arrays are indexed 0-3, so
     * each branch needs at least four entries. The status follows the same branching as render but
     * also says why a node is locked.
     */
    private List<Component> buildNodeTooltip(SkillBranch branch, int index, SkillTreeData data) {
        Component name = Component.literal(SkillTreeDisplay.NODE_NAMES.get(branch)[index])
                .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD);

        int unlockedInBranch = data.unlocked(branch);

        Component status;
        if (index < unlockedInBranch) {
            status = Component.literal("Unlocked").withStyle(ChatFormatting.GREEN);
        } else if (index == unlockedInBranch && data.canUnlockNext(branch)) {
            status = Component.literal("Click to unlock (costs 1 Skill Point)").withStyle(ChatFormatting.GOLD);
        } else if (index == unlockedInBranch) {
            status = Component.literal("Locked - not enough Skill Points").withStyle(ChatFormatting.RED);
        } else {
            status = Component.literal("Locked - unlock earlier nodes first").withStyle(ChatFormatting.RED);
        }

        Component effect = Component.literal(SkillTreeDisplay.NODE_EFFECTS.get(branch)[index]).withStyle(ChatFormatting.AQUA);

        return List.of(name, status, effect);
    }

    /**
     * Arrays are indexed by slot, so each branch needs SIDE_SLOTS_PER_BRANCH entries. The status
     * checks the required main-node count before blaming Skill Points.
     */
    private List<Component> buildSideNodeTooltip(SkillBranch branch, int slot, SkillTreeData data) {
        Component name = Component.literal(SkillTreeDisplay.SIDE_NODE_NAME.get(branch)[slot])
                .withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD);

        Component status;
        if (data.hasSideNode(branch, slot)) {
            status = Component.literal("Unlocked").withStyle(ChatFormatting.GREEN);
        } else if (data.canUnlockSideNode(branch, slot)) {
            status = Component.literal("Click to unlock (costs 1 Skill Point)").withStyle(ChatFormatting.GOLD);
        } else if (data.unlocked(branch) < data.sideNodePrerequisite(slot)) {
            status = Component.literal("Locked - unlock node " + data.sideNodePrerequisite(slot) + " first")
                    .withStyle(ChatFormatting.RED);
        } else {
            status = Component.literal("Locked - not enough Skill Points").withStyle(ChatFormatting.RED);
        }

        Component effect = Component.literal(SkillTreeDisplay.SIDE_NODE_EFFECT.get(branch)[slot]).withStyle(ChatFormatting.AQUA);

        return List.of(name, status, effect);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // A positive scrollY (wheel up) zooms in toward 1.0. Zoom always scales around the fixed
        // pivot, not the cursor, and the event is always consumed.
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + (float) scrollY * ZOOM_STEP));
        return true;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Only a left drag pans; other buttons fall through to the default handling.
        if (button == 0) {
            panX = Math.max(-PAN_LIMIT, Math.min(PAN_LIMIT, panX + dragX));
            panY = Math.max(-PAN_LIMIT, Math.min(PAN_LIMIT, panY + dragY));
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Repeats render's layout and inverse mapping so a click lands on the same node that was
        // drawn. Node checks run before super.mouseClicked, and the first match consumes the
        // click.
        if (button == 0) {
            SkillTreeData data = getData();
            int y = rowY();
            int unlockedInBranch = data.unlocked(selectedBranch);
            double logicalMouseX = logicalX(mouseX);
            double logicalMouseY = logicalY(mouseY);

            for (int i = 0; i < 4; i++) {
                int x = nodeX(i);
                boolean withinBounds = logicalMouseX >= x && logicalMouseX < x + NODE_SIZE
                        && logicalMouseY >= y && logicalMouseY < y + NODE_SIZE;
                boolean isNextAvailable = i == unlockedInBranch && data.canUnlockNext(selectedBranch);
                if (withinBounds && isNextAvailable) {
                    // Sends -1 in the slot position for a main-node unlock; the side-node request
                    // below passes the real slot index. Only the next unlockable node sends
                    // anything.
                    PacketDistributor.sendToServer(new UnlockSkillNodePayload(selectedBranch, -1));
                    return true;
                }
            }

            int sideY = sideNodeY();
            for (int slot = 0; slot < SkillTreeData.SIDE_SLOTS_PER_BRANCH; slot++) {
                int sx = sideNodeX(slot);
                boolean withinSideBounds = logicalMouseX >= sx && logicalMouseX < sx + SIDE_NODE_SIZE
                        && logicalMouseY >= sideY && logicalMouseY < sideY + SIDE_NODE_SIZE;
                if (withinSideBounds && data.canUnlockSideNode(selectedBranch, slot)) {
                    PacketDistributor.sendToServer(new UnlockSkillNodePayload(selectedBranch, slot));
                    return true;
                }
            }
        }
        // Clicks that hit no unlockable node reach the tab and Bonuses buttons here.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player world running while this screen is open.
        return false;
    }
}
