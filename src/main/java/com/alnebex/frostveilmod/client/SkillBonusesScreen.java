package com.alnebex.frostveilmod.client;

import com.alnebex.frostveilmod.skill.ModAttachments;
import com.alnebex.frostveilmod.skill.SkillBranch;
import com.alnebex.frostveilmod.skill.SkillTreeData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

/**
 * Client-only screen listing the fixed bonus/perk effects of every skill node, laid out
 * as three side-by-side columns, one per branch (Combat, Mining, Vitality), each with
 * its 4 fixed progression nodes and 2 situational side nodes.
 *
 * <p>The effect paragraphs are word-wrapped so longer text never spills past the
 * column panels.
 *
 * <p>Read-only: the "Back" button returns to {@link SkillTreeScreen}.
 */
public class SkillBonusesScreen extends Screen {

    // Column sizing & spacing.
    private static final int MAX_COLUMN_WIDTH = 150;
    /**
     * Columns are laid out with this gap; three columns use two gaps.
     */
    private static final int COLUMN_GAP = 14;
    private static final int LINE_HEIGHT = 10;

    // Shared vertical layout.
    private static final int TOP_MARGIN = 20;

    /** Room below the columns for the Back button + margin. */
    private static final int BOTTOM_MARGIN = 34;

    // XP bar, drawn manually and centered.
    private static final int XP_BAR_WIDTH = 160;
    private static final int XP_BAR_HEIGHT = 6;
    private static final int COLOR_XP_BAR_BACK = 0xFF1A1A1A;
    private static final int COLOR_XP_BAR_FILL = 0xFF5CC8E0;

    // Column backdrop colors.
    private static final int COLOR_PANEL_BODY = 0xF0555555;
    /**
     * Body alpha is 0xF0, so the panel is nearly opaque over the dimmed world.
     */
    private static final int COLOR_PANEL_HIGHLIGHT = 0xFFFFFFFF;
    private static final int COLOR_PANEL_SHADOW = 0xFF2B2B2B;

    /** Green title color for unlocked nodes — gray is reserved for still-locked nodes. */
    private static final int COLOR_UNLOCKED = 0xFF55FF55;

    /**
     * Protected, so it is opened only from this package or subclasses, such as the tree screen.
     */
    protected SkillBonusesScreen() {
        super(Component.literal("Bonuses"));
    }

    @Override
    protected void init() {
        // Centered 100-wide button placed 26 pixels above the bottom, inside the 34-pixel
        // BOTTOM_MARGIN kept free below the columns.
        this.addRenderableWidget(Button.builder(
                        Component.literal("Back"),
                        btn -> this.minecraft.setScreen(new SkillTreeScreen()))
                .bounds(this.width / 2 - 50, this.height - 26, 100, 20)
                .build());
    }

    /**
     * Falls back to DEFAULT when there is no client or player, so rendering never reads from a
     * null player.
     */
    private SkillTreeData getData() {
        return this.minecraft == null || this.minecraft.player == null
                ? SkillTreeData.DEFAULT
                : this.minecraft.player.getData(ModAttachments.SKILL_TREE_DATA);
    }

    /** Width of each branch column; shrinks so three fit across short GUI widths. */
    private int columnWidth() {
        int cols = SkillBranch.values().length;
        // Width 480 gives (480 - 40 - 28) / 3 = 137. Width 600 gives 177, capped to 150, and width
        // 200 gives 44, raised to 60.
        int widthByScreen = (this.width - 40 - (cols - 1) * COLUMN_GAP) / cols;
        return Math.max(60, Math.min(MAX_COLUMN_WIDTH, widthByScreen));
    }

    @Override
    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTicks) {
        // Dims the whole screen first; the panel is then drawn over it.
        gfx.fill(0, 0, this.width, this.height, 0x88000000);

        // Backdrop panel the three columns sit on.
        int treeWidth = SkillBranch.values().length * columnWidth()
                + (SkillBranch.values().length - 1) * COLUMN_GAP;
        // The panel reaches 20 pixels past the outer columns on each side.
        int panelLeft = this.width / 2 - treeWidth / 2 - 20;
        int panelRight = this.width / 2 + treeWidth / 2 + 20;
        gfx.fill(panelLeft, 0, panelRight, this.height, COLOR_PANEL_BODY);
        // 1-pixel light edge on the left and dark edge on the right.
        gfx.fill(panelLeft, 0, panelLeft + 1, this.height, COLOR_PANEL_HIGHLIGHT);
        gfx.fill(panelRight - 1, 0, panelRight, this.height, COLOR_PANEL_SHADOW);
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // Draws the background and the Back button first, so the text drawn below sits on top.
        super.render(gfx, mouseX, mouseY, partialTick);

        SkillTreeData data = getData();
        int cw = columnWidth();
        int cols = SkillBranch.values().length;
        int treeWidth = cols * cw + (cols - 1) * COLUMN_GAP;
        int treeLeft = this.width / 2 - treeWidth / 2;

        int y = TOP_MARGIN;

        // Title + skill points.
        gfx.drawCenteredString(this.font, this.title, this.width / 2, y, 0xFFFFFFFF);
        y += LINE_HEIGHT + 4;
        Component pointsText = Component.literal("Skill Points: " + data.skillPoints())
                .withStyle(ChatFormatting.GOLD);
        gfx.drawCenteredString(this.font, pointsText, this.width / 2, y, 0xFFFFFFFF);
        y += LINE_HEIGHT + 4;

        // XP bar + absolute progress, drawn directly and centered (no widget/shader).
        int barX = this.width / 2 - XP_BAR_WIDTH / 2;
        // Progress is capped at 1 so the fill never passes the bar: 0.5 gives 80 pixels. A zero or
        // negative result draws no fill because of the check below.
        int fillWidth = Math.round(XP_BAR_WIDTH * Math.min(1.0f, data.xpProgress()));
        gfx.fill(barX, y, barX + XP_BAR_WIDTH, y + XP_BAR_HEIGHT, COLOR_XP_BAR_BACK);
        if (fillWidth > 0) {
            gfx.fill(barX, y, barX + fillWidth, y + XP_BAR_HEIGHT, COLOR_XP_BAR_FILL);
        }
        gfx.renderOutline(barX, y, XP_BAR_WIDTH, XP_BAR_HEIGHT, 0xFF000000);
        Component xpText = Component.literal(
                data.skillXp() + " / " + SkillTreeData.XP_PER_SKILL_POINT + " XP"
        ).withStyle(ChatFormatting.GRAY);
        gfx.drawCenteredString(this.font, xpText, this.width / 2, y + XP_BAR_HEIGHT + 2, 0xFFFFFFFF);
        // Advances by 6 + 2 + 10 + 4 = 22 pixels past the bar and its label.
        y += XP_BAR_HEIGHT + 2 + LINE_HEIGHT + 4;

        int columnsTop = y;
        int columnsBottom = this.height - BOTTOM_MARGIN;

        int i = 0;
        for (SkillBranch branch : SkillBranch.values()) {
            // Center of column i: with cw 137 and a gap of 14, the centers are treeLeft + 68, +
            // 219 and + 370.
            int cx = treeLeft + i * (cw + COLUMN_GAP) + cw / 2;
            renderColumn(gfx, branch, data, cx, cw, columnsTop, columnsBottom);
            i++;
        }
    }

    /** Renders one branch column: header, then 4 effect nodes and 2 side nodes. */
    private void renderColumn(GuiGraphics gfx, SkillBranch branch, SkillTreeData data,
                              int cx, int colWidth, int top, int bottomLimit) {
        int accent = SkillTreeDisplay.accentColor(branch);
        // Treated as a count, so node t counts as unlocked only when t < count and nodes unlock in
        // order.
        int unlockedCount = data.unlocked(branch);
        int y = top;

        Component header = Component.literal(SkillTreeDisplay.branchLabel(branch))
                .withStyle(s -> s.withColor(accent).withBold(true));
        gfx.drawCenteredString(this.font, header, cx, y, 0xFFFFFFFF);
        y += LINE_HEIGHT + 4;

        String[] names = SkillTreeDisplay.NODE_NAMES.get(branch);
        String[] effects = SkillTreeDisplay.NODE_EFFECTS.get(branch);
        // Needs at least 4 entries in each names and effects array; fewer throws
        // ArrayIndexOutOfBoundsException.
        for (int t = 0; t < 4; t++) {
            // Nodes that do not fit above bottomLimit are left out, not scrolled.
            if (y >= bottomLimit) break;
            boolean unlocked = t < unlockedCount;
            int color = unlocked ? COLOR_UNLOCKED : 0xFF555555;
            // Locked nodes show only their suffixed name and never their effect text.
            String name = unlocked ? names[t] : names[t] + " (locked)";
            gfx.drawCenteredString(this.font,
                    Component.literal(name).withStyle(s -> s.withColor(color)), cx, y, 0xFFFFFFFF);
            y += LINE_HEIGHT;
            if (unlocked) {
                // Wrapped to the column width so long descriptions never overflow the panel.
                y = drawWrappedCentered(gfx, effects[t],
                        cx, y, colWidth, 0xFFAAAAAA, bottomLimit);
            }
            y += 3;
        }

        // Situational side nodes (below the column's own 4 nodes).
        String[] sideNames = SkillTreeDisplay.SIDE_NODE_NAME.get(branch);
        String[] sideEffects = SkillTreeDisplay.SIDE_NODE_EFFECT.get(branch);
        // Side nodes are checked one by one by index, not by the progression count.
        for (int s = 0; s < SkillTreeData.SIDE_SLOTS_PER_BRANCH; s++) {
            if (y >= bottomLimit) break;
            boolean unlocked = data.hasSideNode(branch, s);
            int color = unlocked ? COLOR_UNLOCKED : 0xFF555555;
            String name = unlocked ? sideNames[s] : sideNames[s] + " (locked)";
            gfx.drawCenteredString(this.font,
                    Component.literal(name).withStyle(s2 -> s2.withColor(color)), cx, y, 0xFFFFFFFF);
            y += LINE_HEIGHT;
            if (unlocked) {
                y = drawWrappedCentered(gfx, sideEffects[s],
                        cx, y, colWidth, 0xFFAAAAAA, bottomLimit);
            }
            y += 3;
        }
    }

    /**
     * Draws {@code text} wrapped into lines no wider than {@code maxWidth}, each centered
     * on {@code cx}, top-aligned at {@code startY}. Drawing stops once a line would start
     * at or past {@code bottomLimit}, so long text can never run off the column panel.
     * Returns the y after the last line.
     */
    private int drawWrappedCentered(GuiGraphics gfx, String text, int cx, int startY,
                                    int maxWidth, int color, int bottomLimit) {
        List<FormattedText> lines = this.font.getSplitter().splitLines(text, maxWidth, Style.EMPTY);
        int y = startY;
        for (FormattedText line : lines) {
            if (y >= bottomLimit) break;
            // Rebuilding from the plain string drops any style, so the color argument alone
            // decides the color.
            gfx.drawCenteredString(this.font, Component.literal(line.getString()), cx, y, color);
            y += LINE_HEIGHT;
        }
        return y;
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }
}
